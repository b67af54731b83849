/*
 * Stateless static helpers; the private constructor prevents instances. The screen width comes
 * from app.analytics.Analytics, which reads the display metrics.
 */
package analytics;

import android.content.Context;
import android.preference.PreferenceManager;

/** App-wide helpers. */
public final class Analytics {
    private Analytics() {
    }

    /**
     * Writes the current time under key in the default preferences, so listeners on that key
     * (the keyboard's panels) reload their data.
     */
    public static void markUpdated(Context context, String key) {
        // apply() writes asynchronously, so the call returns before the value reaches disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static int getScreenWidth(Context context) {
        return app.analytics.Analytics.getScreenWidth(context);
    }
}
