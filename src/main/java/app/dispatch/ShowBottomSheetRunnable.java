/*
 * One Runnable type does several posted jobs, chosen by kind when it is made. Target is whatever
 * object that kind acts on and is cast to match, so a target of the wrong type throws
 * ClassCastException when run.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;

/**
 * Posted work by kind: 19 shows the soft keyboard on a view once it is on screen; 24 turns the
 * style page to the category it was on; 26 closes the detail screen's set-up sheet after the
 * keyboard was chosen; 28 closes the keyboard layout screen's set-up sheet likewise.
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
            case 19: {
                View view = (View) target;
                // Focus is asked for first because showSoftInput only takes effect for the view
                // that currently has input focus.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                return;
            }
            case 24: {
                theme.selection.StyleFragment fragment = (theme.selection.StyleFragment) target;
                // Skips when the page has no views or the saved position is past the last page,
                // e.g. position 3 with three pages; false jumps without the scroll animation.
                if (fragment.binding != null && fragment.position < fragment.fragments.size()) {
                    fragment.pager().setCurrentItem(fragment.position, false);
                }
                return;
            }
            case 26:
                ((KeyboardDetailActivity) target).collapseBottomSheet();
                return;
            case 28:
                ((DetailLayoutActivity) target).hideBottomSheetIfExpanded();
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
