/*
 * Routes one of two dialog results back into the theme editor; the kind is fixed at construction.
 * With kind 0 only Boolean.TRUE counts as yes, so any other value, null included, finishes the
 * activity. With kind 1 the bitmap goes to the editor's dialog helper, together with the editor's
 * capture path and the shared draft's current name. Nothing happens when the editor has no dialog
 * helper.
 */
package dialogs;

import android.graphics.Bitmap;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0: the answer to "save now?" on leaving: yes opens the save dialog, no leaves. kind 1: the
 * captured preview (null when none could be taken) is saved with the draft under its name.
 */
public final class DialogDismissAction implements Function1<Object, Unit> {
    public final NewThemeActivity activity;
    public final int kind;

    public DialogDismissAction(NewThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(value)) {
                activity.onClick(activity.binding.actionView instanceof android.view.View ? (android.view.View) activity.binding.actionView : null);
            } else {
                activity.finish();
            }
        } else if (activity.dialogHelper != null) {
            activity.dialogHelper.saveKeyboardBitmap(activity, (Bitmap) value, activity.capturePath,
                    NewThemeActivity.currentThemeEntity().getName());
        }
        return Unit.INSTANCE;
    }
}
