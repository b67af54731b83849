package app.menu;

import android.content.Context;
import android.view.View;

import app.analytics.Analytics;

/**
 * Cancel button for both edit dialogs. Mode 0 logs the note event and any other mode logs the
 * shortcut event.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final int mode;
    public final i.j_2 dialog;
    public final Context context;

    /** Dismisses the note or shortcut edit dialog and logs the cancel click. */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                s7.c_2.u(this.dialog, "$alertDialog");
                s7.c_2.u(this.context, "$context");
                this.dialog.e();
                Analytics.logClickEvent(this.context, "click_edit_note_cancel");
                return;
            }
            default: {
                s7.c_2.u(this.dialog, "$alertDialog");
                s7.c_2.u(this.context, "$context");
                this.dialog.e();
                Analytics.logClickEvent(this.context, "click_edit_shortcut_cancel");
            }
        }
    }

    public CancelDialogListener(i.j_2 alertDialog, Context context, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.context = context;
    }

}
