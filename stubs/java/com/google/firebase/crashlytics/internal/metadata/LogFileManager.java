/* Stand-in for Crashlytics' log file manager (not served): no log is kept, so there is no log text. */
package com.google.firebase.crashlytics.internal.metadata;

public class LogFileManager {
    public String getLogString() {
        return null;
    }
}
