package com.ixlefen.colorkeyboard.neonled.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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

/** The splash opens the intro, the main or the update screen; the intro's button. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** The app run under a package that is not its own. */
    public static class OtherPackageApp extends App {
        @Override
        public String getTargetPackage() {
            return "com.example.original";
        }
    }

    /** The screen the splash opens once consent, ads and billing have answered. */
    private static String splashOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheIntro() {
        java.util.List<android.os.Bundle> params = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).params;
        int before = params.size();
        assertEquals(StartPageActivity.class.getName(), splashOpens());
        // It asked for its open-app ad, which found no fill, before it went on.
        String unit = RuntimeEnvironment.getApplication().getString(com.ixlefen.colorkeyboard.neonled.R.string.ads_inter_splash);
        org.junit.Assert.assertTrue(params.subList(before, params.size()).stream().anyMatch(b -> unit.equals(b.getString("ad_unit_id"))));
    }

    @Test
    public void introDoneOpensTheMainScreen() {
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_show_introduce_2", true);
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    @Test
    @Config(application = OtherPackageApp.class)
    public void anotherPackageOpensTheUpdateScreen() {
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
