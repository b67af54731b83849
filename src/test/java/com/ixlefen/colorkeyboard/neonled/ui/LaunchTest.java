package com.ixlefen.colorkeyboard.neonled.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** The splash opens the intro, the main or the update screen (a tapped notification's tab); the intro's button. */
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
        for (long end = System.currentTimeMillis() + 5000; (next = shadowOf(splash).getNextStartedActivity()) == null; Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return next;
    }

    private static String splashOpens() throws InterruptedException {
        return splashOpens(null).getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheIntro() throws InterruptedException {
        java.util.List<android.os.Bundle> params = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).params;
        int before = params.size();
        assertEquals(StartPageActivity.class.getName(), splashOpens());
        // It asked for its open-app ad, which found no fill, before it went on.
        String unit = RuntimeEnvironment.getApplication().getString(com.ixlefen.colorkeyboard.neonled.R.string.ads_inter_splash);
        org.junit.Assert.assertTrue(params.subList(before, params.size()).stream().anyMatch(b -> unit.equals(b.getString("ad_unit_id"))));
    }

    @Test
    public void introDoneOpensTheMainScreen() throws InterruptedException {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    @Test
    public void tappedNotificationOpensItsTab() throws InterruptedException {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("key_tag_intent", "tag_fragment_settings").putExtra("action", "open_settings");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashOpens(tap)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, ((ViewPager2) main.binding.viewPager).getCurrentItem());
    }

    @Test
    @Config(application = OtherPackageApp.class)
    public void anotherPackageOpensTheUpdateScreen() throws InterruptedException {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        assertEquals(UpdateActivity.class.getName(), splashOpens());
    }

    @Test
    public void introButtonWalksSlidesThenOpensMain() {
        StartPageActivity intro = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ViewPager pager = (ViewPager) intro.binding.h;
        TextView button = (TextView) intro.binding.c;
        String next = button.getText().toString();
        button.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(next, button.getText().toString());
        button.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(intro.getString(com.ixlefen.colorkeyboard.neonled.R.string.get_started), button.getText().toString());
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(intro);
        assertEquals(false, prefs.getBoolean("key_show_introduce_2", false));
        button.performClick();
        assertTrue(prefs.getBoolean("key_show_introduce_2", false));
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
