/*
 * A Runnable for delayed splash work, with the step fixed by kind when it is made.
 */
package app.pager;

import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;

/** Splash steps posted on the main looper: kind 0 goes on to the next screen, kind 1 closes the splash. */
public final class DelayedShowTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DelayedShowTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 finishes the splash.
        if (kind == 0) {
            activity.navigateNext();
        } else {
            activity.finish();
        }
    }
}
