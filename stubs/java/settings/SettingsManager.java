package settings;

import android.content.Context;

import config.ConfigProvider;

/** Stand-in for the Crashlytics process-details source: answers an empty identifier. */
public class SettingsManager {
    public static final SettingsManager instance = new SettingsManager();

    public Object get(Context context) {
        return new ConfigProvider();
    }
}
