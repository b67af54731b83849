/*
 * Pairs a quick-settings tile's title view with its icon view, both set once by the constructor
 * and final, so one binding serves one tile.
 */
package databinding;

import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorIconView;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorTextView;

/** The views of sub_adapter_settings: a quick-settings tile. */
public final class SettingsMenuItemBinding {
    public final FilterColorTextView tvTitle;
    public final FilterColorIconView vIcon;

    public SettingsMenuItemBinding(FilterColorTextView tvTitle, FilterColorIconView vIcon) {
        this.tvTitle = tvTitle;
        this.vIcon = vIcon;
    }
}
