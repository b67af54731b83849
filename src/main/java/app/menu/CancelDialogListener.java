/*
 * Click listener for the Cancel button of an edit dialog. It dismisses the dialog, then logs the
 * note-cancel event in mode 0 or the shortcut-cancel event in any other mode. The dialog and
 * context are fixed at construction.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.analytics.Analytics;

public final class CancelDialogListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final Context context;

    /** Dismisses the note or shortcut edit dialog and logs the cancel click. */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // These checks throw before the dialog is dismissed if either captured reference
                // is null.
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                this.dialog.dismiss();
                Analytics.logClickEvent(this.context, "click_edit_note_cancel");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                this.dialog.dismiss();
                Analytics.logClickEvent(this.context, "click_edit_shortcut_cancel");
            }
        }
    }

    /**
     * mode only selects the logged event name; every value other than 0 maps to the shortcut
     * event.
     */
    public CancelDialogListener(AlertDialog alertDialog, Context context, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.context = context;
    }

}
