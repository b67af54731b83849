/*
 * Stand-in for Crashlytics' data-transport report sender (not served): there is no transport, so a
 * report is never sent and its task fails.
 */
package com.google.firebase.crashlytics.internal.send;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static DataTransportCrashlyticsReportSender create(Context context, SettingsProvider settingsProvider,
            OnDemandCounter onDemandCounter) {
        return new DataTransportCrashlyticsReportSender();
    }

    public Task<CrashlyticsReportWithSessionId> enqueueReport(CrashlyticsReportWithSessionId report, boolean urgent) {
        // Fails at once and ignores both the report and urgent, while the real sender queues the
        // report for upload.
        return Tasks.forException(new IllegalStateException("No report transport"));
    }
}
