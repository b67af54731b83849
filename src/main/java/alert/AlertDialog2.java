/*
 * A thin AlertDialog subclass whose one addition, dismissDialog, lets callers close it without
 * first checking whether it is showing.
 */
package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog. */
public class AlertDialog2 extends AlertDialog {
    public AlertDialog2(Context context) {
        super(context);
    }

    /** Closes the dialog when it is showing; a closed one is left alone. */
    public final void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
