/*
 * Shows a short toast through the application context, so no screen needs to be open.
 */
package messages;

import android.widget.Toast;

import com.ixlefen.colorkeyboard.neonled.App;

/** Short messages to the user. */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    public static void showMessage(String message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
