/*
 * Logs a rate-dismissal event when a dialog of the main screen closes, through the activity's
 * logEvent.
 */
package ratedialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** A dialog of the main screen went away (kind 0: the rate dialog). */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final int kind;

    public DismissListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The event goes out with an empty bundle, and the same name is logged whatever kind
        // holds.
        activity.logEvent("dismiss_rate_app", new Bundle());
    }
}
