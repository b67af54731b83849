/*
 * Keeps the set-up sheet's backdrop, activity.binding.layoutColor, in step with the sheet: it
 * shows in every state except collapsed and hidden, so also while the sheet is dragged or
 * settling. onSlide does nothing, so the backdrop changes only when a state is reached.
 */
package mainhelpers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** The keyboard set-up sheet of the main screen: the dimmed backdrop shows while the sheet is open. */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;
    public final int kind;

    public BottomSheetStateCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        ViewUtils.setVisible((View) activity.binding.layoutColor, newState != BottomSheetBehavior.STATE_COLLAPSED
                && newState != BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
