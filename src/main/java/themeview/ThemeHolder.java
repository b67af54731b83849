/*
 * Looks up the three row views once when the holder is built, so binding reads fields instead of
 * searching the view tree each time. A layout missing one of these ids leaves that field null.
 */
package themeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;

/** A row of a theme list: the theme's picture, its name and the mark of the selected theme. */
public final class ThemeHolder extends RecyclerView.ViewHolder {
    public final ImageView preview;
    public final TextView name;
    public final ImageView selectedMark;

    public ThemeHolder(View itemView) {
        super(itemView);
        preview = itemView.findViewById(R.id.my_theme_preview);
        name = itemView.findViewById(R.id.my_theme_name);
        selectedMark = itemView.findViewById(R.id.my_theme_selected);
    }
}
