/*
 * Checks how LoadingIndicatorView times its show and hide calls. A hide that comes soon after the
 * show is put off until the indicator has been on screen for a while. A hide that comes before the
 * delayed show cancels it.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.views.loadingindicator.LoadingIndicatorView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingIndicatorViewTest {

    @Test
    public void aHideSoonAfterTheShowWaitsUntilTheIndicatorWasSeenLongEnough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingIndicatorView indicator = new LoadingIndicatorView(activity);
        activity.setContentView(indicator);
        indicator.setVisibility(View.GONE);
        // Running delayedShow directly skips its delay, so the view becomes visible at once.
        indicator.delayedShow.run();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 200 ms the hide does not take effect yet.
        indicator.hide();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // By 500 ms in all, the put-off hide has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, indicator.getVisibility());
    }

    @Test
    public void aHideBeforeTheShowCancelsIt() {
        LoadingIndicatorView indicator = new LoadingIndicatorView(RuntimeEnvironment.getApplication());
        indicator.setVisibility(View.GONE);
        // The hide comes first, so the show that follows does nothing.
        indicator.hide();
        indicator.delayedShow.run();
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
