/*
 * Builds MainActivity against a CatalogueServer and checks its tabs, its restored state, routing
 * by intent tag, the two-step keyboard set-up sheet, the rate dialog and the update check.
 * Analytics event names are read from FirebaseAnalytics' names list, which setUp clears so each
 * test sees only its own events. Time moves only when the main looper clock is advanced, which
 * idle does. tearDown stops the server and drops the AppDatabase singleton.
 */
package com.ixlefen.colorkeyboard.neonled.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiService;
import app.config.ConfigValues;
import app.databinding.LayoutDetailBinding;
import app.prefs.PreferenceEditor;
import catalogue.CatalogueServer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.SpaceNavigationView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The main screen: tabs, keyboard set-up sheet, rate dialog, update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final CatalogueServer server = new CatalogueServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The list is the analytics instance's own list, so events logged by the activity show up here
     * and clearing it clears the log.
     */
    private final List<String> events = FirebaseAnalytics.getInstance(app).names;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        PreferenceEditor.Companion.getInstance(app).putString(ApiService.KEY_BASE_URL, server.baseUrl());
        events.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDatabase db = AppDatabase.instance;
        if (db != null) db.close();
        AppDatabase.instance = null;
    }

    /**
     * Advances the looper clock, so tasks posted with a delay up to millis also run.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int tab(MainActivity activity) {
        return ((ViewPager2) activity.binding.viewPager).getCurrentItem();
    }

    @Test
    public void eachTabShowsAndLogs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        assertEquals(0, tab(activity));
        assertTrue(events.contains("view_screen_shop"));
        SpaceNavigationView bar = (SpaceNavigationView) activity.binding.spaceNavigation;
        String[] tags = {"tag_fragment_shop", "tag_fragment_my_theme", "tag_fragment_emoji", "tag_fragment_settings"};
        // The order 1, 2, 3, 0 ends back on the shop; clearing before each switch means exactly
        // one event, named from the tab title in lower case, must follow it.
        for (int i : new int[]{1, 2, 3, 0}) {
            events.clear();
            bar.changeCurrentItem(i);
            idle(100);
            assertEquals(i, tab(activity));
            assertEquals(tags[i], activity.currentTag);
            assertEquals(Arrays.asList("view_screen_" + bar.spaceItems.get(i).title.toLowerCase()), events);
        }
    }

    @Test
    public void theSavedTabComesBack() {
        Bundle saved = new Bundle();
        // These keys restore the position and tag, and setup(saved) passes the bundle as the saved
        // instance state.
        saved.putInt("key_current_position_fragment_main_activity", 2);
        saved.putString("key_current_tag_fragment_main_activity", "tag_fragment_emoji");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        idle(500);
        assertEquals(2, tab(activity));
        assertEquals("tag_fragment_emoji", activity.currentTag);
        assertTrue(events.contains("view_screen_emoji"));
        // For position 2, the bar's child at index 3 is the one that must be selected.
        assertTrue(((SpaceNavigationView) activity.binding.spaceNavigation).getChildAt(3).isSelected());
    }

    @Test
    public void keyTagIntentIsRouted() {
        Intent settings = new Intent(app, MainActivity.class).putExtra("key_tag_intent", "tag_fragment_settings");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, settings).setup().get();
        idle(500);
        assertEquals(3, tab(activity));
        assertTrue(events.contains("action_intent_main_activity"));

        // The default-language tag switches no tab but starts LanguageActivity.
        Intent language = new Intent(app, MainActivity.class).putExtra("key_tag_intent", "tag_fragment_default_language");
        MainActivity other = Robolectric.buildActivity(MainActivity.class, language).setup().get();
        assertTrue(shadowOf(other).getNextStartedActivity().getComponent().getClassName().endsWith(".LanguageActivity"));
    }

    @Test
    public void setUpSheetSteps() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(500);
        LayoutDetailBinding sheet = (LayoutDetailBinding) activity.binding.layoutDetail;
        // Step two stays disabled until the app's keyboard is enabled.
        assertTrue(sheet.stepOne.isEnabled());
        assertFalse(sheet.stepTwo.isEnabled());

        sheet.stepOne.performClick();
        Dialog intro = (Dialog) activity.mIntroDialog.dialog;
        // The dialog's positive button leads to the system input method settings.
        intro.findViewById(R.id.positive_button).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Marks the app's keyboard enabled; within 600 ms the activity starts itself again, and
        // pause and resume make it check the steps again.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Arrays.asList(new InputMethodInfo(app.getPackageName(), "com.android.inputmethod.latin.LatinIME", "Keys", null)));
        idle(600);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        idle(600);
        assertFalse(sheet.stepOne.isEnabled());
        assertTrue(sheet.stepTwo.isEnabled());
        assertEquals(View.VISIBLE, sheet.txtFlash1.getVisibility());

        // Cleared first so the assert shows that the step-two click set it.
        activity.pendingFocusCheck = false;
        sheet.stepTwo.performClick();
        idle(400);
        assertTrue(activity.pendingFocusCheck);
        // With the app as default input method, regaining focus logs exactly one success event.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        events.clear();
        activity.onWindowFocusChanged(true);
        assertEquals(Arrays.asList("action_select_keyboard_success"), events);
    }

    @Test
    public void rateDialogOnResumeAndCancel() {
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(app);
        // The open count is 2 and no rate dialog is built until key_need_show_rate is set and the
        // activity resumes.
        prefs.putInt(2, "key_count_open_app");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(500);
        assertNull(activity.rateDialog.dialog);

        prefs.putBoolean("key_need_show_rate", true);
        idle(100);
        controller.pause().resume();
        idle(100);
        Dialog rate = (Dialog) activity.rateDialog.dialog;
        assertNotNull(rate);
        assertTrue(rate.isShowing());
        assertTrue(events.contains("show_rate_app"));

        rate.findViewById(R.id.btn_cancel).performClick();
        idle(100);
        assertFalse(rate.isShowing());
        assertTrue(events.contains("action_rate_app_cancel"));
        // Cancelling closes the dialog but leaves key_is_rate false.
        assertFalse(prefs.getBoolean("key_is_rate", false));
    }

    @Test
    public void noUpdateShowsNothing() {
        ConfigValues config = new ConfigValues();
        // With the update feature on and no update available, the manager is created but
        // appUpdateInfo stays null, and the only activities started for result may be permission
        // requests.
        config.values.put("key_is_feature_update_app", true);
        App.getInstance().configValues = config;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        assertTrue(activity.updateManagerLazy.isInitialized());
        assertNull(activity.appUpdateInfo);
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.intent.getAction());
        }
    }
}
