/* Stand-in for Crashlytics' report persistence (not served): no report is ever stored, so none is finalized. */
package com.google.firebase.crashlytics.internal.persistence;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsReportPersistence {
    public CrashlyticsReportPersistence(FileStore fileStore, SettingsProvider settingsProvider,
            CrashlyticsAppQualitySessionsSubscriber sessionsSubscriber) {
    }

    public List<CrashlyticsReportWithSessionId> loadFinalizedReports() {
        // A new empty list on every call, while the real one reads finalized reports from disk.
        return new ArrayList<>();
    }
}
