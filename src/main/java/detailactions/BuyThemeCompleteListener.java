/*
 * Refreshes the detail screen's buttons when the write task finishes, whatever its outcome:
 * onComplete never checks whether the task succeeded, so a failed write refreshes them too.
 */
package detailactions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

/** Kind 1: the account's bought themes were written; the buttons follow the unlock. */
public final class BuyThemeCompleteListener implements OnCompleteListener<Void> {
    public final KeyboardDetailActivity activity;
    public final int kind;

    public BuyThemeCompleteListener(KeyboardDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        activity.updateButtonState();
    }
}
