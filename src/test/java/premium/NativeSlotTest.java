/*
 * Opens ShowKeyboardActivity and checks that its native ad slot hides itself when no ad fills it.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's native slot asks for an ad and, as none fills, hides itself (AdCallbackAdapter kind 8). */
@RunWith(RobolectricTestRunner.class)
public class NativeSlotTest {
    @Test
    public void tryKeyboardScreenHidesItsSlotWhenNoAdFills() {
        ShowKeyboardActivity screen = Robolectric.buildActivity(ShowKeyboardActivity.class).setup().get();
        // The idle lets the ad request's callbacks posted to the main looper run before the slot
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The slot is GONE instead of an empty space.
        assertEquals(View.GONE, screen.views.nativeAdView.getVisibility());
    }
}
