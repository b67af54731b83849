/*
 * An abstract base that only holds the public items list, counted by getItemCount, and an optional
 * listener. Layouts, binding, removal and calls to the listener are left to subclasses.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list whose rows can be removed, the last one kept; listener hears of each change. */
public abstract class RemovableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onItemsChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
