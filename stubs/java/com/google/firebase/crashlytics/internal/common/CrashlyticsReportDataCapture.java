/* Stand-in for Crashlytics' report data capture (not served): built from its parts; captures nothing. */
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public class CrashlyticsReportDataCapture {
    /**
     * Every argument is ignored, unlike the real class, which keeps them to build events.
     */
    public CrashlyticsReportDataCapture(Context context, IdManager idManager, AppData appData,
            StackTraceTrimmingStrategy stackTraceTrimmingStrategy, SettingsProvider settingsProvider) {
    }
}
