/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package utils;

import android.widget.Toast;

import com.ixlefen.colorkeyboard.neonled.App;

/** Short messages to the user. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void show(String message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
