/*
 * Stand-in for Firebase Analytics (not served): logEvent keeps each event in memory, in order, so
 * that a test can read what the app logged. Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    /**
     * Not in the real SDK: each list holds the Bundle object as passed, and neither list is ever
     * cleared.
     */
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle bundle) {
        names.add(name);
        params.add(bundle);
    }
}
