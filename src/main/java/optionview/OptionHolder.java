/*
 * A plain view holder for an option row that adds nothing beyond the row view.
 */
package optionview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of an option list (an OptionEntity). */
public class OptionHolder extends RecyclerView.ViewHolder {
    public OptionHolder(View itemView) {
        super(itemView);
    }
}
