/*
 * Checks two ViewUtils helpers on a plain View. The safe click drops a second tap that comes
 * within SAFE_CLICK_INTERVAL_MS and accepts one once the clock has moved by that interval.
 * setVisible switches a view between GONE and VISIBLE.
 */
package com.ixlefen.colorkeyboard.neonled.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void aSafeClickIgnoresASecondTapTooSoon() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda change the counter.
        int[] runs = {0};
        ViewUtils.setOnSafeClick(view, v -> {
            runs[0]++;
            // The listener is a Kotlin function type, so Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, runs[0]);
        // Moving the clock by exactly the interval is enough, so the boundary counts as long
        // enough.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ViewUtils.SAFE_CLICK_INTERVAL_MS));
        view.performClick();
        assertEquals(2, runs[0]);
    }

    @Test
    public void setVisibleShowsOrRemovesTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewUtils.setVisible(view, false);
        assertEquals(View.GONE, view.getVisibility());
        ViewUtils.setVisible(view, true);
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
