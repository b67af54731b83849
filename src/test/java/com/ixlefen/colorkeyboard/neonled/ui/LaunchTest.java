/*
 * Builds SplashActivity and runs the main looper until it starts another activity, checking where
 * launch leads: the intro on first run, the main screen once the intro is done, a notification's
 * tab, or the update screen under a different target package. The key_show_introduce_2 preference
 * decides between intro and main. The intro test taps real screen points, so it fixes the screen
 * at w360dp-h640dp-xhdpi, which is 720x1280 pixels.
 */
package com.ixlefen.colorkeyboard.neonled.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.PreferenceEditor;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;
import com.ixlefen.colorkeyboard.neonled.ui.flash.StartPageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.update.UpdateActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash opens the intro, the main or the update screen (a tapped notification's tab); the intro's button leads on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** The app run under a package that is not its own. */
    public static class OtherPackageApp extends App {
        @Override
        public String getTargetPackage() {
            return "com.example.original";
        }
    }

    /** The screen the splash (started by tap) opens once consent, ads and billing have answered. */
    private static Intent splashOpens(Intent tap) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent next;
        // Each round sleeps 5 ms of real time and moves the looper clock on 100 ms so delayed work
        // runs; after 5 s of wall time it fails with "timed out".
        for (long end = System.currentTimeMillis() + 5000; (next = shadowOf(splash).getNextStartedActivity()) == null; Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return next;
    }

    private static String splashOpens() throws InterruptedException {
        // With a null intent the splash is built as if launched normally.
        return splashOpens(null).getComponent().getClassName();
    }

    /** Taps the view where it is drawn on the 720x1280 screen. */
    private static void tap(android.app.Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre; at xhdpi, 360x640 dp is 720x1280 px, and a point outside that
        // would miss the view.
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        assertTrue(view.getWidth() > 0 && x > 0 && x < 720 && y > 0 && y < 1280);
        View root = activity.getWindow().getDecorView();
        // A down at 0 ms and an up at 10 ms at the same point make a click.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void firstRunGoesThroughTheIntroToTheMainScreen() throws InterruptedException {
        java.util.List<android.os.Bundle> params = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).params;
        // Only the params logged after this index belong to this splash run.
        int before = params.size();
        Intent next = splashOpens(null);
        assertEquals(StartPageActivity.class.getName(), next.getComponent().getClassName());
        // It asked for its open-app ad, which found no fill, before it went on.
        String unit = RuntimeEnvironment.getApplication().getString(com.ixlefen.colorkeyboard.neonled.R.string.ads_inter_splash);
        assertTrue(params.subList(before, params.size()).stream().anyMatch(b -> unit.equals(b.getString("ad_unit_id"))));

        // The intro: each of its three slides fills the pager over the button, which is tapped on screen.
        StartPageActivity intro = Robolectric.buildActivity(StartPageActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) intro.binding.viewPager;
        TextView button = (TextView) intro.binding.btnNext;
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(intro);
        // There are three slides: the button reads next on the first two and get_started on the
        // last, and the preference stays false until the last tap.
        for (int slide = 0; slide < 3; slide++) {
            assertEquals(slide, pager.getCurrentItem());
            // The pager must be taller than 640 px and end above the button, which shows it fills
            // the screen without covering the button.
            assertTrue(pager.getHeight() > 640 && pager.getBottom() <= button.getTop());
            assertEquals(intro.getString(slide == 2 ? com.ixlefen.colorkeyboard.neonled.R.string.get_started
                    : com.ixlefen.colorkeyboard.neonled.R.string.next), button.getText().toString());
            assertEquals(false, prefs.getBoolean("key_show_introduce_2", false));
            tap(intro, button);
        }
        assertTrue(prefs.getBoolean("key_show_introduce_2", false));
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introDoneOpensTheMainScreen() throws InterruptedException {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    @Test
    public void tappedNotificationOpensItsTab() throws InterruptedException {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        // The splash passes these extras on to the main screen, where key_tag_intent picks the
        // tab.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("key_tag_intent", "tag_fragment_settings").putExtra("action", "open_settings");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashOpens(tap)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Settings is tab 3.
        assertEquals(3, ((ViewPager2) main.binding.viewPager).getCurrentItem());
    }

    @Test
    @Config(application = OtherPackageApp.class)
    public void anotherPackageOpensTheUpdateScreen() throws InterruptedException {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        assertEquals(UpdateActivity.class.getName(), splashOpens());
    }
}
