package app.handlers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

/** Kind 1: the detail screen's set-up sheet; the dark backdrop shows while it is open. */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object owner;
    public final int kind;

    public BottomSheetCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View sheet, int state) {
        if (kind == 1) {
            ((KeyboardDetailActivity) owner).binding.bottomView.setVisibility(
                    state == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onSlide(@NonNull View sheet, float offset) {
    }
}
