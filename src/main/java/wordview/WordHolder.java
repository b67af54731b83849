/*
 * A plain RecyclerView view holder that wraps one word row's view and adds no fields or binding.
 */
package wordview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A word row of a WordAdapter. */
public class WordHolder extends RecyclerView.ViewHolder {
    public WordHolder(View itemView) {
        super(itemView);
    }
}
