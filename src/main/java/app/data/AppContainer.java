/*
 * Holds one application-wide object that reads text assets and shows short toasts. It is created
 * on the first getInstance call and reused afterwards.
 */
package app.data;

import android.content.Context;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** App-wide helpers made once from the first screen: asset reading and short messages. */
public final class AppContainer {
    /**
     * Set only by getInstance; it stays null until the first call.
     */
    public static AppContainer instance;
    public final Context context;

    public AppContainer(Context context) {
        // Keeps the application context, so the shared instance never holds on to the activity
        // that created it.
        this.context = context.getApplicationContext();
    }

    /** The text of an asset file, or "" when it is missing. */
    public String readAssetFile(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read blocks until at least one byte is available or returns -1 at end of stream, so
            // the loop copies the whole asset in chunks of up to 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes the collected bytes as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any IOException, including a failure to open the path, yields "", so callers cannot
            // tell a missing file from an empty one.
            return "";
        }
    }

    /** The one container, made on first use. */
    public static synchronized AppContainer getInstance(Context context) {
        // synchronized, so two threads cannot both create an instance. Calls after the first
        // ignore their context argument.
        if (instance == null) {
            instance = new AppContainer(context);
        }
        return instance;
    }

    public void showMessage(String message) {
        // Only forwards to show.
        show(message);
    }

    public void show(String message) {
        // Uses the application context, so the toast can be shown after the calling activity is
        // gone. It must be called on a thread with a Looper.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
