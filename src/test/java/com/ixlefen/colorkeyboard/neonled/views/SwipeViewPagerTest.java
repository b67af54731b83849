/*
 * Checks that SwipeViewPager, built with its iSwipeEnabled attribute set to "false", turns down
 * touch events and stays on its page. Code can still change its page. It also checks that with the
 * attribute set to "true" the pager takes touches until setSwipeEnabled(false) is called. The
 * pager gets a three-page adapter and a 100 by 100 layout, so a drag has real pages to move
 * between.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cyriren.iother.SwipeViewPager;
import com.ixlefen.colorkeyboard.neonled.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro's pager (app:iSwipeEnabled="false") must not move with a finger. */
@RunWith(RobolectricTestRunner.class)
public class SwipeViewPagerTest {

    /**
     * The down time and event time are both now, and y is fixed at 50 inside the 100-pixel-high
     * pager.
     */
    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 50f, 0);
    }

    /**
     * The attribute is passed as a string, "true" or "false", the way XML would give it.
     */
    private static SwipeViewPager pager(String swipeEnabled) {
        SwipeViewPager pager = new SwipeViewPager(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.iSwipeEnabled, swipeEnabled).build());
        // Each page's own View serves as its key, which is why isViewFromObject compares the view
        // with the object.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        // Without a size the pager has no page width, and a drag could not be measured against it.
        pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 100, 100);
        return pager;
    }

    @Test
    public void aPagerWithSwipeOffTakesNoTouchAndStaysOnItsPage() {
        SwipeViewPager pager = pager("false");
        // A drag from x 90 to x 10 covers 80 of the 100 pixels, far enough to turn the page if
        // touches were handled.
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 90f)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 90f)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10f)));
        pager.onTouchEvent(event(MotionEvent.ACTION_UP, 10f));
        // The pager is still on page 0 after the up event.
        assertEquals(0, pager.getCurrentItem());
        // Code can still move the pager to the last of the three pages.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void swipingIsOnByDefaultAndCanBeTurnedOff() {
        SwipeViewPager pager = pager("true");
        // With swiping on, the down event is taken, and switching it off at runtime turns the same
        // event down.
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 90f)));
        pager.setSwipeEnabled(false);
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 90f)));
    }
}
