package mainhelpers;

import androidx.viewpager2.widget.ViewPager2;

/** The main pager's page changes; the tabs are switched from the bottom bar, so nothing follows. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
