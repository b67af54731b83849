/*
 * An AdController whose next-step hook always moves the splash on.
 */
package app.pager;

import app.callbacks.AdController;

import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;

/** The splash's ad callback (kind 1): whatever the ad does, the splash goes on to the next screen. */
public final class SplashCallback extends AdController {
    public final SplashActivity activity;
    public final int kind;

    public SplashCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNextAction() {
        // The same call as DelayedShowTask kind 0.
        activity.navigateNext();
    }
}
