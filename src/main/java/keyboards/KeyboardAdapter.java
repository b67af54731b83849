/*
 * Holds a category's keyboards as plain objects, with the row count taken from items; listener
 * starts null and category empty until assigned, and rows come from the subclass.
 */
package keyboards;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.SearchHost;

/**
 * The keyboards of one category (OnlineKeyboard items); a tap tells listener the keyboard with this
 * list's category as the place. Rows are made by the subclass.
 */
public abstract class KeyboardAdapter extends RecyclerView.Adapter<KeyboardHolder> {
    public final List<Object> items = new ArrayList<>();
    public SearchHost listener;
    public String category = "";

    @Override
    public int getItemCount() {
        return items.size();
    }
}
