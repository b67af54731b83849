/*
 * Holds one row view of the bundled-font list; it adds no fields or behaviour to
 * RecyclerView.ViewHolder.
 */
package fontviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the font page's bundled fonts (a font name). */
public class LocalFontHolder extends RecyclerView.ViewHolder {
    public LocalFontHolder(View itemView) {
        super(itemView);
    }
}
