/*
 * Turns the outcome of a crash report send into a Boolean. A successful send also removes the
 * report's file from disk, and a failed send only logs a warning.
 */
package app.tasks;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import java.io.File;

/**
 * Runs after a report send task; kind picks the step. Kind 5 (ThemeReportStore.sendReports):
 * a report handed to the transport has its file deleted and gives true; a failed send keeps the
 * file and gives false.
 */
public final class SendContinuation implements Continuation {
    public final Object owner;
    public final int kind;

    public SendContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // The exception is logged with the warning rather than rethrown, so the chained task
        // succeeds with false instead of failing.
        if (!task.isSuccessful()) {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
        // The cast holds because the task this continuation follows yields a
        // CrashlyticsReportWithSessionId.
        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
        File reportFile = report.getReportFile();
        // If the file can't be deleted, the code only logs it. The send still counts as done and
        // the continuation returns true.
        if (!reportFile.delete()) {
            Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + reportFile.getPath());
        }
        return true;
    }
}
