/*
 * Dismiss callback for dialogs of several owners; the kind tells which owner type to cast to. Only
 * kind 2 does anything, and it clears the detail activity's login-shown flag. Every other kind
 * ignores the dismissal.
 */
package dialogs;

import android.content.DialogInterface;

import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

/** Kind 2: the detail screen's sign-in dialog closed, so it may show again later. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public DismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 2) {
            ((KeyboardDetailActivity) owner).setHasLoginShown(false);
        }
    }
}
