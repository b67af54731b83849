/*
 * Is enabled from construction, so it receives every back press and hands it to BaseActivity.
 */
package com.ixlefen.colorkeyboard.neonled.ui.base;

import androidx.activity.OnBackPressedCallback;

/** Back handling of BaseActivity: pops its fragments, and leaves the screen when none is left. */
public final class BackPressCallback extends OnBackPressedCallback {
    private final BaseActivity activity;

    public BackPressCallback(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // A true result from handleBackPress means nothing was popped, so the activity finishes.
        if (activity.handleBackPress()) {
            activity.finish();
        }
    }
}
