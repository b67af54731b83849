package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics and helper calls, shared by every screen. */
public final class Analytics {
    public static final byte[] KEY_BYTES = new byte[0];

    private Analytics() {
    }

    public static void logEvent(Context context, String name, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
