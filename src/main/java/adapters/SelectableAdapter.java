/*
 * An abstract base holding items and one selection index. select updates the index and redraws
 * only the affected rows. listener is an untyped Object, and views and clicks belong to
 * subclasses.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with one selected row (selectedPosition, -1 for none); a tap goes to listener through
 * the shared click listener. Rows are made by the subclass.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public Object listener;
    public int selectedPosition = -1;

    /** Moves the selection mark to position (-1 clears it), redrawing the old and the new row. */
    public void select(int position) {
        int previous = selectedPosition;
        // Stored before the equality check, so the index always ends as given, even when nothing
        // is redrawn.
        selectedPosition = position;
        if (previous == position) {
            return;
        }
        // The bounds checks skip -1 and indexes past the list. Example: previous 2, position 5
        // with 4 items gives a redraw of row 2, while 5 is stored but not notified.
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
