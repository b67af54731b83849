/*
 * Opens KeyboardSettingsFragment inside a set-up MainActivity under the tag the settings tab uses,
 * checks each toggle's default check state, then clicks toggles and reads the stored booleans back
 * through PreferenceEditor. The last step shows that the symbols toggle also replaces the
 * SettingsValues object held by Settings.
 */
package app.settings2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceEditor;

/** Key settings, opened as the settings tab opens it: the toggles store their keys. */
@RunWith(RobolectricTestRunner.class)
public class KeySettingsTest {
    @Test
    public void togglesStoreTheirKeysWithTheCodeDefaults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyboardSettingsFragment fragment = new KeyboardSettingsFragment();
        // The tag is the one the settings tab uses for this screen.
        activity.showFragment(fragment, "tag_fragment_default_key");
        // Runs the pending fragment transaction so the fragment's view and binding exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceView numberRow = (PreferenceView) fragment.binding.h;
        PreferenceView symbols = (PreferenceView) fragment.binding.i;
        PreferenceView autoCap = (PreferenceView) fragment.binding.e;
        // Defaults: number row and symbols off, the others on.
        assertFalse(numberRow.binding.checkBox.isChecked());
        assertFalse(symbols.binding.checkBox.isChecked());
        assertTrue(autoCap.binding.checkBox.isChecked());
        assertTrue(((PreferenceView) fragment.binding.f).binding.checkBox.isChecked());
        assertTrue(((PreferenceView) fragment.binding.g).binding.checkBox.isChecked());

        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(activity);
        // A click flips the check state and stores it, turning the number row from off to on.
        numberRow.performClick();
        assertTrue(prefs.getBoolean("key_show_number_row", false));
        autoCap.performClick();
        // The auto-cap default is on, so one click stores false.
        assertFalse(prefs.getBoolean("key_auto_cap", true));

        // The symbols toggle tells the keyboard layout set, which drops the settings read.
        SettingsValues before = Settings.getInstance().getCurrent();
        symbols.performClick();
        assertTrue(prefs.getBoolean("key_show_special_symbol", false));
        // A new SettingsValues object means the old one was dropped and the settings were read
        // again.
        assertNotSame(before, Settings.getInstance().getCurrent());
    }
}
