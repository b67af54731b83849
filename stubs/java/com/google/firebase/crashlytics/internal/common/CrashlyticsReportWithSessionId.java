/* Stand-in for Crashlytics' stored report with its session id and file (not served): holds the three as given. */
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    private final CrashlyticsReport report;
    private final String sessionId;
    private final File reportFile;

    private CrashlyticsReportWithSessionId(CrashlyticsReport report, String sessionId, File reportFile) {
        this.report = report;
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public static CrashlyticsReportWithSessionId create(CrashlyticsReport report, String sessionId, File reportFile) {
        return new CrashlyticsReportWithSessionId(report, sessionId, reportFile);
    }

    public CrashlyticsReport getReport() {
        return report;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
