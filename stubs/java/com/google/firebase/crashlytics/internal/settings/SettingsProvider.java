/* Stand-in for Crashlytics' settings provider (not served): a type the report pipeline is built from. */
package com.google.firebase.crashlytics.internal.settings;

/**
 * Declares no methods here, unlike the SDK's interface, which supplies the settings.
 */
public interface SettingsProvider {
}
