/*
 * Calls the callback with Boolean.FALSE on every dismissal, whatever kind holds and however the
 * dialog was closed.
 */
package listener;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/** On dismiss, kind 1 tells the callback false (the dialog went without a save). */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function1 callback;
    public final int kind;

    public DismissListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.invoke(Boolean.FALSE);
    }
}
