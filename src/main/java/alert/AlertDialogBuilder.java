/*
 * Collects an optional content view through setView, which returns the builder for chaining.
 * create() makes a new AlertDialog2 on every call, and with no view set the dialog is built
 * without one.
 */
package alert;

import android.content.Context;
import android.view.View;

/** Builds an AlertDialog2 around a content view. */
public final class AlertDialogBuilder {
    private final Context context;
    private View view;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(context);
        if (view != null) {
            dialog.setView(view);
        }
        return dialog;
    }
}
