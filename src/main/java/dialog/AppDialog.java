/*
 * An AppCompatDialog whose close and dismissDialog both just call dismiss, so either name closes
 * it the same way.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog of the app's own look, closed with close(). */
public final class AppDialog extends AppCompatDialog {
    public AppDialog(Context context) {
        super(context);
    }

    public void close() {
        dismiss();
    }

    /** The same as close(). */
    public void dismissDialog() {
        dismiss();
    }
}
