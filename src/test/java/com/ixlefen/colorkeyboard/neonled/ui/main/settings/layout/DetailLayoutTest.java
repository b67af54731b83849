/*
 * Drives the keyboard layout settings screen under Robolectric and checks what its controls do.
 * The first test moves the seek bars and taps the full-screen row, then reads the values back from
 * PreferenceEditor. The second test starts with no input method enabled, so the preview opens the
 * set-up sheet. It then enables and selects the LatinIME service through the shadow
 * InputMethodManager and Settings.Secure, after which the preview shows the letter keyboard. Every
 * animation step goes through settle(), which moves the main looper forward so the sheet and the
 * motion layout reach their final state before the checks run.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.BackgroundStaticKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.prefs.PreferenceEditor;

/** The keyboard layout screen: bars, full screen, the set-up sheet and the preview. */
@RunWith(RobolectricTestRunner.class)
public class DetailLayoutTest {
    @Test
    public void barsStoreTheirValuesWithLabels() {
        // setup() takes the activity through create, start and resume, so the bars are bound and
        // hold their starting values before the first check.
        DetailLayoutActivity activity = Robolectric.buildActivity(DetailLayoutActivity.class).setup().get();
        SeekBar width = (SeekBar) activity.binding.seekBarKeyWidth;
        // The key-width bar runs from 0 to 100 and starts at 50, and its label shows the progress
        // with a percent sign, so 50 is shown as "50%".
        assertEquals(100, width.getMax());
        assertEquals(50, width.getProgress());
        assertEquals("50%", activity.binding.tvKeyWidthValue.getText().toString());

        // The preference is read right after setProgress with no looper idle in between, so each
        // bar's listener writes its value at once.
        width.setProgress(70);
        ((SeekBar) activity.binding.seekBarFontSize).setProgress(30);
        ((SeekBar) activity.binding.seekBarHeightChange).setProgress(60);
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(activity);
        // The default of 0 proves the key was written, because none of the bars is set to 0.
        assertEquals(70, prefs.getInt("key_keyboard_key_width", 0));
        assertEquals(30, prefs.getInt("key_keyboard_font_size", 0));
        assertEquals(60, prefs.getInt("key_keyboard_height_change", 0));
        // The label follows the bar: 70 becomes "70%".
        assertEquals("70%", activity.binding.tvKeyWidthValue.getText().toString());

        ((PreferenceView) activity.binding.prefFullScreen).performClick();
        // One tap on the row turns the stored flag from its false default to true.
        assertTrue(prefs.getBoolean("key_full_screen_mode", false));
    }

    @Test
    public void previewAsksForTheSetUpFirstThenShowsTheKeyboard() {
        DetailLayoutActivity activity = Robolectric.buildActivity(DetailLayoutActivity.class).setup().get();
        // Keyboard not on yet: the preview button opens the set-up sheet; a tap beside it closes it.
        activity.binding.imgPreview.performClick();
        settle();
        // Without an enabled keyboard, the preview only opens the sheet and sets needsRefresh, so
        // the preview can be built after set-up.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        assertTrue(activity.needsRefresh);
        // layoutColor is the area outside the sheet, and a tap on it collapses the sheet again.
        activity.binding.layoutColor.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());

        // Keyboard on and selected: the preview holds the letter keyboard.
        Context context = RuntimeEnvironment.getApplication();
        // The shadow needs both an enabled entry and the secure default "package/service" string
        // before the app counts its keyboard as on and selected.
        String ime = "com.android.inputmethod.latin.LatinIME";
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(context.getPackageName(), ime, "keyboard", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                context.getPackageName() + "/" + ime);
        activity.binding.imgPreview.performClick();
        settle();
        // The preview is added as the first child of layoutKeyboard, and it wraps the
        // MainKeyboardView as its own first child.
        View container = ((LinearLayout) activity.binding.layoutKeyboard).getChildAt(0);
        assertTrue(container instanceof BackgroundStaticKeyboard);
        MainKeyboardView keyboard = (MainKeyboardView) ((BackgroundStaticKeyboard) container).getChildAt(0);
        assertNotNull(keyboard.getKeyboard());
        // The preview holds the whole keyboard, and each size bar redraws it.
        assertTrue(keyboard.getHeight() > 0);
        // layoutMotion takes the same height as the preview container, so the whole keyboard fits.
        assertEquals(container.getHeight(), ((View) activity.binding.layoutMotion).getHeight());
        for (Object bar : new Object[]{activity.binding.seekBarKeyWidth, activity.binding.seekBarKeyHeight,
                activity.binding.seekBarFontSize, activity.binding.seekBarHeightChange}) {
            // The flag is cleared before each bar, so every bar on its own must cause a redraw.
            shadowOf(keyboard).clearWasInvalidated();
            ((SeekBar) bar).setProgress(80);
            assertTrue(shadowOf(keyboard).wasInvalidated());
        }
        settle();
        // After the looper settles, layoutMotion still matches the container height, even though
        // the size bars changed the keyboard.
        assertEquals(container.getHeight(), ((View) activity.binding.layoutMotion).getHeight());
    }

    /** Lets the sheet and the motion layout finish their animations. */
    private static void settle() {
        // Two seconds of looper time runs every posted animation frame to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
