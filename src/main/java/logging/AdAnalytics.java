package logging;

import android.util.Log;

/** Debug log of the app's events. */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
