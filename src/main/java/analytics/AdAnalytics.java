package analytics;

import android.util.Log;

/** The app's debug logger. */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
