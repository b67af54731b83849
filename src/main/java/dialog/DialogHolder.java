/*
 * Keeps the dialog a screen shows in the public dialog field, which the click listeners read to
 * close it. The Context form builds dialogs: setView returns the holder for chaining and must come
 * before create. create returns a new AppDialog on each call without storing it in dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Holds the dialog a screen shows (made with the kind of its owner); made with a Context it builds
 * such a dialog around a content view.
 */
public final class DialogHolder {
    public Dialog dialog;
    public final int kind;
    private final Context context;
    private View view;

    public DialogHolder(int kind) {
        this.kind = kind;
        this.context = null;
    }

    public DialogHolder(Context context) {
        this.kind = 0;
        this.context = context;
    }

    public DialogHolder setView(View view) {
        this.view = view;
        return this;
    }

    public AppDialog create() {
        AppDialog appDialog = new AppDialog(context);
        appDialog.setContentView(view);
        return appDialog;
    }

    /** The dialog held, as the app's dialog (null before one is made). */
    public AppDialog getAlertDialog() {
        return (AppDialog) dialog;
    }
}
