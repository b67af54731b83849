/*
 * An abstract RecyclerView adapter that keeps the words it shows in a mutable list, together with
 * one callback for header and word taps, and leaves rows and binding to subclasses.
 */
package words;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of words under a header row; taps go to listener through the shared click listener. */
public abstract class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> words = new ArrayList<>();
    /**
     * This field is null until it is assigned.
     */
    public Listener listener;

    public interface Listener {
        void onHeaderClick();

        /** A word tapped; fromList is true for a tap in this list. */
        void onWordClick(String word, boolean fromList);
    }
}
