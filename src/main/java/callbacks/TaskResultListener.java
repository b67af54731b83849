/*
 * Reports whether a finished task succeeded to a Function1 callback.
 */
package callbacks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/** A finished database write, reported to the caller's callback (kind 0: whether it succeeded). */
public final class TaskResultListener implements OnCompleteListener {
    public final int kind;
    public final Function1 callback;
    public final Activity activity;

    public TaskResultListener(int kind, Function1 callback, Activity activity) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        // Runs once the task ends, whether it succeeded, failed or was cancelled; isSuccessful is
        // false in the last two cases, and callback must not be null.
        callback.invoke(task.isSuccessful());
    }
}
