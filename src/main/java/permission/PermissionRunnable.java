/*
 * Runs one keyboard set-up step chosen by kind. Kind 1 sets waitingForPermission, opens the
 * input-method settings and starts the ImeCheckHandler polling. Any other kind sets
 * pendingFocusCheck and shows the system's input-method picker.
 */
package permission;

import android.content.Intent;
import android.provider.Settings;

import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;

/**
 * The keyboard set-up steps: kind 1 opens the system's input-method settings to turn the keyboard
 * on (and watches for it), kind 0 opens the input-method picker to select it.
 */
public final class PermissionRunnable implements Runnable {
    public final PermissionBaseActivity activity;
    public final int kind;

    public PermissionRunnable(PermissionBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.waitingForPermission = true;
            activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            // The first check comes POLL_MS after the settings open, and the handler reschedules
            // itself after that.
            activity.imeHelper.sendEmptyMessageDelayed(0, ImeCheckHandler.POLL_MS);
        } else {
            activity.pendingFocusCheck = true;
            activity.inputMethodManager.showInputMethodPicker();
        }
    }
}
