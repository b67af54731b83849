/*
 * Writes debug lines under one tag. log adds its values in Arrays.toString form: log("load", 1,
 * "x") writes load [1, x], and with no values only the message. logEvent writes event: value.
 */
package app.analytics;

import android.util.Log;

import java.util.Arrays;

/** Debug log of the ads and billing code: a message and its values, written to logcat. */
public final class AdAnalytics {
    private static final String TAG = "AdAnalytics";

    private AdAnalytics() {
    }

    public static void log(String message, Object... values) {
        Log.d(TAG, values.length == 0 ? message : message + " " + Arrays.toString(values));
    }

    public static void logEvent(String event, String value) {
        Log.d(TAG, event + ": " + value);
    }
}
