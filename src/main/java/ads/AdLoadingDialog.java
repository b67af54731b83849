/*
 * Keeps at most one LoadingDialog. show first dismisses any earlier one, then opens a new one only
 * on a live activity. dismiss closes it when it can and always drops the reference.
 */
package ads;

import android.app.Activity;

import app.dialogs.LoadingDialog;

/** The loading dialog shown on an activity while a rewarded ad is fetched for showing. */
public final class AdLoadingDialog {
    public LoadingDialog dialog;

    public void show(Activity activity) {
        dismiss(activity);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    public void dismiss(Activity activity) {
        // A dialog on a destroyed activity is not dismissed, but the reference is dropped anyway,
        // so the next show creates a fresh one.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
