/*
 * Keeps its own items list and redraws everything whenever a list is submitted.
 */
package app.itemlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** An adapter over a list of loaded items, which the page may replace as a whole. */
public abstract class ItemListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final ArrayList items = new ArrayList();

    /** Shows these items instead of the ones shown. */
    public void submitItems(List list) {
        // The copy is taken before the clear, so a list that is a view of items is not emptied
        // first; passing items itself leaves it as it is.
        if (list != items) {
            ArrayList copy = new ArrayList(list);
            items.clear();
            items.addAll(copy);
        }
        // Redraws all rows, even when the same list comes back.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
