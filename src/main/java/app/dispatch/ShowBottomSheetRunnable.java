package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

/**
 * Posted work by kind: 19 shows the soft keyboard on a view once it is on screen; 26 closes the
 * detail screen's set-up sheet after the keyboard was chosen.
 */
public final class ShowBottomSheetRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowBottomSheetRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                View view = (View) target;
                view.requestFocus();
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 26:
                ((KeyboardDetailActivity) target).collapseBottomSheet();
                break;
        }
    }
}
