package app.logging;

/** The name the push-coin callback logs by: app.analytics.AdAnalytics.log (a message and its values). */
public final class AdAnalytics {
    private AdAnalytics() {
    }

    public static void log(String message, Object... values) {
        app.analytics.AdAnalytics.log(message, values);
    }
}
