/*
 * Holds one keyboard row view; it adds nothing to RecyclerView.ViewHolder.
 */
package keyboards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A keyboard row of a category list. */
public class KeyboardHolder extends RecyclerView.ViewHolder {
    public KeyboardHolder(View itemView) {
        super(itemView);
    }
}
