/*
 * Static helpers: sendEvent forwards a key to analytics.Analytics.markUpdated, and resolveAngle
 * turns a stored theme string into an int.
 */
package common;

import android.content.Context;
import android.graphics.Color;

/** Small helpers of the theme and emoji screens. */
public final class Analytics {
    private Analytics() {
    }

    /** Tells the keyboard's panels that the data under key changed, so they reload it. */
    public static void sendEvent(Context context, String key) {
        analytics.Analytics.markUpdated(context, key);
    }

    /**
     * The int a theme value stands for, as the background items hold it (a solid colour's value):
     * "#rrggbb"/"#aarrggbb" colours and plain numbers are read, anything else gives 0.
     */
    public static int resolveAngle(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // parseColor throws IllegalArgumentException on a bad colour, and parseInt's
            // NumberFormatException is a subclass of it, so one catch covers both: "#ff" and "abc"
            // give 0, and " 45 " gives 45.
            return value.startsWith("#") ? Color.parseColor(value) : Integer.parseInt(value.trim());
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
