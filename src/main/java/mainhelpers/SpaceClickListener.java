/*
 * Handles bottom-bar taps. The tapped index becomes the main screen's current position and tag,
 * the pager jumps to that page, and a screen-view event named after the tab is logged. Reselecting
 * a tab does nothing.
 */
package mainhelpers;

import androidx.viewpager2.widget.ViewPager2;

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.BottomViewListener;

import java.util.Locale;

/** The bottom bar: a tab opens its page and logs view_screen_<tab>. */
public final class SpaceClickListener implements BottomViewListener {
    /**
     * Indexed by the bar position, so the bar's order must match: 0 shop, 1 my themes, 2 emoji, 3
     * settings. An index past 3 throws.
     */
    private static final String[] TAGS = {"tag_fragment_shop", "tag_fragment_my_theme", "tag_fragment_emoji", "tag_fragment_settings"};
    public final MainActivity activity;

    public SpaceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int itemIndex, String itemName) {
        activity.currentPosition = itemIndex;
        activity.currentTag = TAGS[itemIndex];
        ((ViewPager2) activity.binding.viewPager).setCurrentItem(itemIndex, false);
        // Locale.ROOT keeps the event name the same in every device language, so "Shop" gives
        // view_screen_shop.
        BaseActivity.logScreenEvent(activity, "view_screen_" + itemName.toLowerCase(Locale.ROOT));
    }

    @Override
    public void onItemReselected(int itemIndex, String itemName) {
    }
}
