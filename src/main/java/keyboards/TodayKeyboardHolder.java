/*
 * Holds one today-list row view; it adds nothing to RecyclerView.ViewHolder.
 */
package keyboards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A keyboard row of the today list. */
public class TodayKeyboardHolder extends RecyclerView.ViewHolder {
    public TodayKeyboardHolder(View itemView) {
        super(itemView);
    }
}
