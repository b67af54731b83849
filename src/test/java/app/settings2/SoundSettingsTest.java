/*
 * Opens SoundSettingsFragment in a set-up MainActivity, checks the two seek bars' starting
 * positions and that the sound and vibration toggles clear their keys, then stores bar values by
 * calling onStopTrackingTouch directly. Letting go of the vibration bar also runs the vibrator for
 * the chosen length, read back from Robolectric's shadow vibrator.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceEditor;

/** Sound and vibration, opened as the settings tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingsTest {
    @Test
    public void checkboxesAndBarsStoreAndTheVibrationBarVibrates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SoundSettingsFragment fragment = new SoundSettingsFragment();
        activity.showFragment(fragment, "tag_fragment_default_sound");
        // Runs the pending fragment transaction so the binding and bars exist.
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar volume = (SeekBar) fragment.binding.f;
        SeekBar vibration = (SeekBar) fragment.binding.g;
        // Defaults from the keyboard: volume 0.5 shown as 50, vibration 20 ms.
        assertEquals(50, volume.getProgress());
        assertEquals(20, vibration.getProgress());

        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(activity);
        ((PreferenceView) fragment.binding.d).performClick();
        assertFalse(prefs.getBoolean("key_sound_press", true));
        ((PreferenceView) fragment.binding.e).performClick();
        assertFalse(prefs.getBoolean("key_vibrate_press", true));

        // setProgress alone does not store anything; the value is stored when the touch ends.
        volume.setProgress(80);
        fragment.onStopTrackingTouch(volume);
        assertEquals(80, prefs.getInt("key_sound_volume", 0));

        vibration.setProgress(40);
        // The fragment tells which bar was let go by the SeekBar passed in.
        fragment.onStopTrackingTouch(vibration);
        assertEquals(40, prefs.getInt("key_vibration_duration", 0));
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // The shadow records the length of the last vibration: 40 ms, the bar's new value.
        assertEquals(40L, shadowOf(vibrator).getMilliseconds());

        // Touched and let go without a drag, the sound bar keeps its own value.
        fragment.onStopTrackingTouch(volume);
        assertEquals(80, prefs.getInt("key_sound_volume", 0));
    }
}
