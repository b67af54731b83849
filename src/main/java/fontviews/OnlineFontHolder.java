/*
 * Holds one row view of the online-font list; it adds no fields or behaviour to
 * RecyclerView.ViewHolder.
 */
package fontviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the font page's online fonts (a font name). */
public class OnlineFontHolder extends RecyclerView.ViewHolder {
    public OnlineFontHolder(View itemView) {
        super(itemView);
    }
}
