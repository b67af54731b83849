package app.log;

import android.util.Log;

/** Debug log lines of the ad flow. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
