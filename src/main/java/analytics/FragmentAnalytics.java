/*
 * A static pass-through: logEvent hands the host screen and the event name to
 * BaseActivity.logScreenEvent, and the class is never instantiated.
 */
package analytics;

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;

/** Events a page logs through the screen that hosts it. */
public final class FragmentAnalytics {
    private FragmentAnalytics() {
    }

    public static void logEvent(BaseActivity host, String name) {
        BaseActivity.logScreenEvent(host, name);
    }
}
