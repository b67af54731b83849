/*
 * Joins parts with single spaces and logs them at debug level under AdAnalytics, e.g. log("ad", 3)
 * logs "ad 3"; no parts logs an empty line.
 */
package logging;

import android.util.Log;

/** Debug log of the app: the parts of one entry joined with spaces. */
public final class AdAnalytics {
    private static final String TAG = "AdAnalytics";

    private AdAnalytics() {
    }

    public static void log(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(line.length() == 0 ? "" : " ").append(part);
        }
        Log.d(TAG, line.toString());
    }
}
