package config;

/** Stand-in for the Crashlytics process details: identifier names the app's report folder. */
public class ConfigProvider {
    public String identifier = "";
}
