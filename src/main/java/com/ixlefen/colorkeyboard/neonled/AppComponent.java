/*
 * Takes a snapshot of the App's network client and remote config at construction; a null App
 * leaves both fields null.
 */
package com.ixlefen.colorkeyboard.neonled;

import app.config.ConfigValues;
import app.network.ApiHolder;

/** What App.Companion.getComponent() hands out: the App's network client and remote-config values. */
public final class AppComponent {
    public final ApiHolder apiHolder;
    public final ConfigValues firebaseConfig;

    AppComponent(App app) {
        this.apiHolder = app != null ? app.apiClient : null;
        // Copied once, so a config fetched later needs a new AppComponent.
        this.firebaseConfig = app != null ? app.configValues : null;
    }
}
