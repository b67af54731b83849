/*
 * Robolectric tests of the settings tab, opened without the splash as page 3 of MainActivity's
 * view pager. They check what each row's click starts, how the switches write their preference
 * keys and show them again after a resume, and how the premium banner and native ad follow a
 * purchase. openTab stores the ActivityController in controller, which click and the resume steps
 * use, so every test must call openTab first.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.prefs.PreferenceEditor;

/** The settings tab: rows open their screens (no ad fills), switches, premium banner. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private ActivityController<MainActivity> controller;

    /**
     * The purchase list is static, so a purchase seeded in one test would otherwise still be there
     * in the next.
     */
    @After
    public void clearStore() {
        BillingClient.testSubscriptions.clear();
    }

    private SettingsFragment openTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Opened as the bottom bar opens it: the pager's current page, so it is resumed.
        ((ViewPager2) activity.binding.viewPager).setCurrentItem(3, false);
        // ViewPager2 shows a page only once its inner RecyclerView lays out, so the decor view is
        // measured and laid out at a fixed 1080x1920; the second round lays out what the first
        // round's posted work added.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return activity.settingsFragment;
    }

    /**
     * Same polling as in PremiumTest: idle the main looper, sleep 5 ms, fail after 5000 ms.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Clicks, idles so the click's posted work runs, then pops the next started intent; gives null
     * when the click started nothing, and each intent is returned only once.
     */
    private Intent click(View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheyName() {
        SettingsFragment fragment = openTab();
        assertEquals(DetailLayoutActivity.class.getName(), click(fragment.binding.preKeyboardLayout).getComponent().getClassName());
        assertEquals(NoteActivity.class.getName(), click(fragment.binding.preNote).getComponent().getClassName());
        // For these two rows only an explicit target is required; its class is not pinned.
        assertNotNull(click(fragment.binding.preLanguage).getComponent());
        assertNotNull(click(fragment.binding.preShortcut).getComponent());
        // Policy and feedback give implicit intents, so their actions are checked instead of a
        // component.
        assertEquals(Intent.ACTION_VIEW, click(fragment.binding.prePolicy).getAction());
        assertEquals(Intent.ACTION_SENDTO, click(fragment.binding.preFeedback).getAction());
        // The key and sound rows start no activity; each adds a fragment under the tag checked
        // next.
        click(fragment.binding.preKey);
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("tag_fragment_default_key"));
        click(fragment.binding.preSoundAnimation);
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("tag_fragment_default_sound"));
        // No update is known: the row hides itself.
        click(fragment.binding.preUpdateApp);
        assertEquals(View.GONE, fragment.binding.preUpdateApp.getVisibility());
    }

    @Test
    public void switchesStoreTheirKeysAndShowThemOnResume() {
        SettingsFragment fragment = openTab();
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(controller.get());
        // Checked from the start, with nothing stored for the key yet.
        assertTrue(fragment.binding.swipeSmart.binding.checkBox.isChecked());
        fragment.binding.swipeSmart.performClick();
        fragment.binding.voiceInput.performClick();
        // With a default of true, a false result can only come from the clicks writing false, not
        // from an unset key.
        assertFalse(prefs.getBoolean("key_swipe_smart", true));
        assertFalse(prefs.getBoolean("key_voice_input", true));

        // Written behind the fragment's back; pause and resume make it reread the keys, while
        // correctSuggest, whose key is untouched, still shows checked.
        prefs.putBoolean("key_auto_correct", false);
        controller.pause().resume();
        assertFalse(fragment.binding.autoCorrect.binding.checkBox.isChecked());
        assertFalse(fragment.binding.voiceInput.binding.checkBox.isChecked());
        assertTrue(fragment.binding.correctSuggest.binding.checkBox.isChecked());
    }

    @Test
    public void premiumBannerFollowsThePremiumState() throws Exception {
        SettingsFragment fragment = openTab();
        TextView title = (TextView) fragment.binding.premiumBanner.title;
        // No purchase yet, so the banner invites the user to go premium.
        assertEquals("Go premium", title.getText().toString());

        BillingClient.testSubscriptions.add(new Purchase(
                "{\"productId\":\"emoji_st_month\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        // The purchase is seeded after the start; a pause and resume lets the tab pick it up.
        controller.pause().resume();
        waitUntil(() -> "You are premium".equals(title.getText().toString()));
        // Being premium also hides the native ad view.
        assertEquals(View.GONE, fragment.binding.nativeAds.getVisibility());
    }
}
