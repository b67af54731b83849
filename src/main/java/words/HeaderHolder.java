/*
 * A plain RecyclerView view holder that wraps the header row's view and adds no fields or binding
 * of its own.
 */
package words;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The header row of a WordAdapter. */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public HeaderHolder(View itemView) {
        super(itemView);
    }
}
