/*
 * Closes the dialog its holder holds, if there is one, and then runs the action for kind 1; kind 0
 * never touches action, so it may be null there.
 */
package dialog;

import android.view.View;

/** The buttons of a held dialog: kind 0 closes it, kind 1 closes it and runs the action. */
public final class DialogClickListener implements View.OnClickListener {
    public final DialogHolder holder;
    public final Runnable action;
    public final int kind;

    public DialogClickListener(DialogHolder holder, Runnable action, int kind) {
        this.holder = holder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        if (kind == 1) {
            action.run();
        }
    }
}
