/*
 * Holds the theme grid's list and adapter, and drops the leading ad slot when asked.
 */
package app.online;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import app.keyboardlist.OnlineKeyboardAdapter;
import app.model2.OnlineKeyboard;

/** A list of online themes whose slot 0 holds a native ad (AdCallbackAdapter kind 5) until none comes. */
public class OnlineKeyboardFragment extends Fragment {
    public final ArrayList<Object> items = new ArrayList<>();
    public OnlineKeyboardAdapter adapter;

    /** No ad could be had: the ad slot leaves the list. */
    public void hideNativeAd() {
        // Slot 0 is removed only when it is not a theme, so repeated calls or an empty list change
        // nothing.
        if (!items.isEmpty() && !(items.get(0) instanceof OnlineKeyboard)) {
            items.remove(0);
            if (adapter != null) {
                adapter.submitItems(items);
            }
        }
    }
}
