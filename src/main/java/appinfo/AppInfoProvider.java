/*
 * Holds a Context for reading package information, with a static instance field for a shared
 * holder.
 */
package appinfo;

import android.content.Context;

/** Where the app's own package information is read from. */
public final class AppInfoProvider {
    public static AppInfoProvider instance;
    public final Context context;

    public AppInfoProvider(Context context) {
        // Stores the application context, so the holder never keeps an Activity alive.
        this.context = context.getApplicationContext();
    }
}
