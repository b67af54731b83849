/*
 * Handles the result of an activity started for a result, choosing what to do by kind alone.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

/** Kind 9: back from the sign-in started by the detail screen; its buttons follow the account. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code and data are never read, so the buttons refresh whether sign-in
        // succeeded or not; every other kind leaves the result unused.
        if (kind == 9) {
            ((KeyboardDetailActivity) owner).updateButtonState();
        }
    }
}
