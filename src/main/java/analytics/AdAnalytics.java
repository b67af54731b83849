/*
 * Static wrappers over android.util.Log; the private constructor keeps the class from being
 * instantiated.
 */
package analytics;

import android.util.Log;

/** The app's debug logger. */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    /** A caught exception, logged with its stack trace. */
    public static void logException(Throwable throwable) {
        Log.e("AdAnalytics", "caught", throwable);
    }

    /** An error message under a tag. */
    public static void logError(String tag, String message) {
        // String.valueOf turns a null message into the word null before it is logged.
        Log.e(tag, String.valueOf(message));
    }
}
