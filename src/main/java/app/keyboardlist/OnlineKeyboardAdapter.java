/*
 * Adds a list-submitting entry point on top of ResultAdapter.
 */
package app.keyboardlist;

import java.util.List;

import adapters.ResultAdapter;

/** The online theme grid of OnlineKeyboardFragment, whose first slot may hold a native ad. */
public class OnlineKeyboardAdapter extends ResultAdapter {
    public OnlineKeyboardAdapter(String place) {
        super(place);
    }

    public void submitItems(List<?> items) {
        // Passes the list straight to ResultAdapter's submitList.
        submitList(items);
    }
}
