/*
 * A Task failure callback that only logs, with its tag and message fixed when it is made.
 */
package app.logging;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a Task's failure as a warning under the tag, with the message and the exception. */
public final class FailureLogger implements OnFailureListener {
    public final String tag;
    public final String message;
    public final int kind;

    public FailureLogger(String tag, String message, int kind) {
        this.tag = tag;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // Log.w keeps the exception's stack trace in the log entry.
        Log.w(tag, message, exception);
    }
}
