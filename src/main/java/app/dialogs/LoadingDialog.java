/*
 * Builds its content in code, a ProgressBar centred in a FrameLayout, without a layout file.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The small "loading ad" dialog shown just before a full-screen ad; it cannot be cancelled. */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        // Back presses and outside taps do not close it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
        FrameLayout frame = new FrameLayout(activity);
        // The bar keeps its own size and is centred by the layout gravity.
        frame.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
    }
}
