/*
 * Holds one row view; it adds nothing to RecyclerView.ViewHolder, so the remove button is wired
 * outside this class.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a RemovableAdapter; its remove button goes through the shared click listener. */
public class RemovableHolder extends RecyclerView.ViewHolder {
    public RemovableHolder(View itemView) {
        super(itemView);
    }
}
