/*
 * Fills a SpaceNavigationView with four named items and records its listener callbacks as strings
 * in order. Measuring the bar builds its children: the items sit on either side of a centre
 * button. changeCurrentItem and taps are then checked against that child order and against the
 * records.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.BottomViewListener;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.SpaceItem;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.SpaceNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceNavigationViewTest {
    /**
     * Each callback is added as a short string, so a test can compare the whole order of events
     * with a single list.
     */
    private final List<String> calls = new ArrayList<>();
    private SpaceNavigationView bar;

    @Before
    public void setUp() {
        bar = new SpaceNavigationView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String title : new String[]{"Home", "Mine", "Emoji", "Settings"}) {
            // The items are added straight into spaceItems before the measure, so they become part
            // of the bar's children.
            bar.spaceItems.add(new SpaceItem(title, 0));
        }
        bar.setSpaceOnClickListener(new BottomViewListener() {
            @Override
            public void onCentreButtonClick() {
                calls.add("centre");
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                calls.add("click " + itemIndex + " " + itemName);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                calls.add("again " + itemIndex);
            }
        });
        // The checks below only find children after this measure, so it is the measure that adds
        // them.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
    }

    @Test
    public void itemsSitEitherSideOfTheCentreButtonAndTheFirstIsCurrent() {
        // Four items plus the centre button make 5 children: items 0 and 1 are children 0 and 1,
        // the centre is child 2, and items 2 and 3 are children 3 and 4.
        assertEquals(5, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(3).isSelected());
    }

    @Test
    public void changeCurrentItemSelectsItAndTellsTheListenerOnce() {
        // The first call reports a click and the second reports a reselect, so the listener hears
        // about each selection once.
        bar.changeCurrentItem(3);
        bar.changeCurrentItem(3);
        assertEquals(List.of("click 3 Settings", "again 3"), calls);
        // Item 3 is child 4, because the centre button sits at child 2.
        assertTrue(bar.getChildAt(4).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
    }

    @Test
    public void tapsOnItemsAndCentreReachTheListener() {
        // Child 1 is "Mine" and child 2 is the centre. Child 0 is then reported as a click and not
        // as a reselect, because "Mine" had become current.
        bar.getChildAt(1).performClick();
        bar.getChildAt(2).performClick();
        bar.getChildAt(0).performClick();
        assertEquals(List.of("click 1 Mine", "centre", "click 0 Home"), calls);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void anItemOutOfRangeIsRefused() {
        // Only items 0 to 3 exist, so index 4 throws and nothing is reported.
        bar.changeCurrentItem(4);
    }
}
