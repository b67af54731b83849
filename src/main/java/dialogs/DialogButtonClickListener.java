/*
 * Closes the dialog when it is showing, then always calls the callback with a Boolean. The answer
 * is true only for kind 1, so any other kind answers false, and a null dialog still gets an
 * answer.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** A button of a yes/no dialog: kind 0 answers false (no), 1 true (yes); the dialog closes first. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonClickListener(Function1 callback, Dialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        callback.invoke(kind == 1);
    }
}
