/*
 * Polls on the main looper for the keyboard being enabled. Each message 0 checks once; if the
 * keyboard is not yet enabled, the next check is scheduled POLL_MS later. Once it is enabled, the
 * waiting screen is brought to the front and polling stops. PermissionRunnable sends the first
 * message.
 */
package permission;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.analytics.Analytics;

import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;

/**
 * While the user is in the system's settings, message 0 checks now and then whether the keyboard
 * has been turned on, and brings the screen back when it has.
 */
public final class ImeCheckHandler extends Handler {
    public static final long POLL_MS = 500L;
    public final PermissionBaseActivity activity;
    public final InputMethodManager inputMethodManager;

    public ImeCheckHandler(PermissionBaseActivity activity, InputMethodManager inputMethodManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what != 0) {
            return;
        }
        if (Analytics.isImeEnabled(activity)) {
            Intent back = new Intent(activity, activity.getClass());
            // REORDER_TO_FRONT brings up the existing screen instead of starting a new copy of it.
            back.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(back);
        } else {
            // The next check comes 500 ms later, and this repeats until the keyboard is enabled.
            sendEmptyMessageDelayed(0, POLL_MS);
        }
    }
}
