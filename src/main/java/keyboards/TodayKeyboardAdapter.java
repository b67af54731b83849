/*
 * Holds the today list's keyboards as plain objects; the row count is items.size(), and listener
 * stays null until assigned.
 */
package keyboards;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.SearchHost;

/** The "today" keyboards (OnlineKeyboard items); a tap tells listener with the place "today". */
public abstract class TodayKeyboardAdapter extends RecyclerView.Adapter<TodayKeyboardHolder> {
    public final List<Object> items = new ArrayList<>();
    public SearchHost listener;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
