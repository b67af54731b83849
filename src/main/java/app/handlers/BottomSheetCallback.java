/*
 * One BottomSheetCallback type serves two screens. Kind, fixed when the callback is made, picks
 * which screen owner is cast to and which of its views change as the sheet moves or changes state.
 */
package app.handlers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

/**
 * The keyboard set-up sheet's callbacks of the screens, by kind: 1 the online theme detail, 2 the
 * keyboard layout screen. Each kind's code is in its own section.
 */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object owner;
    public final int kind;

    public BottomSheetCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Kind 1 hides the detail screen's bottom view only when the sheet is collapsed; every
        // other state, hidden included, shows it.
        switch (kind) {
            // ---- kind 1: online theme detail ----
            case 1:
                ((KeyboardDetailActivity) owner).binding.bottomView.setVisibility(
                        newState == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
                return;
            // ---- kind 2: keyboard layout ----
            case 2: {
                // The dimmed cover behind the sheet shows while the sheet is open; a tap on it
                // closes the sheet.
                DetailLayoutActivity activity = (DetailLayoutActivity) owner;
                // Without views there is nothing to change, so the state is ignored.
                if (activity.binding != null) {
                    // Expanded, half-expanded, dragging and settling all count as open.
                    ViewUtils.setVisible(activity.binding.layoutColor, newState != BottomSheetBehavior.STATE_COLLAPSED
                            && newState != BottomSheetBehavior.STATE_HIDDEN);
                }
                return;
            }
            default:
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Only kind 2 follows the slide.
        switch (kind) {
            // ---- kind 2: keyboard layout ----
            case 2: {
                DetailLayoutActivity activity = (DetailLayoutActivity) owner;
                if (activity.binding != null) {
                    // The offset drops below 0 as the sheet goes under its collapsed height toward
                    // hidden; clamping maps it to alpha, e.g. -0.4 gives 0 and 0.6 gives 0.6.
                    activity.binding.layoutColor.setAlpha(Math.max(0f, Math.min(1f, slideOffset)));
                }
                return;
            }
            default:
        }
    }
}
