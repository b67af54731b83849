/*
 * Reduces a task's list result to its first element, so a later step in a Task chain gets one
 * provider id instead of the whole list.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * A step chained after a Task; kind picks the step. Kind 20 takes a list of sign-in providers and
 * continues with the first one (null for an empty list); a failed lookup stays failed.
 */
public final class ContinuationStep implements Continuation {
    public final int kind;

    public ContinuationStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // The failure is passed on as a new failed task with the same exception, so steps chained
        // after this one see it.
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        List providers = (List) task.getResult();
        // For example, ["google.com", "password"] gives a task holding "google.com", and a null or
        // empty list gives a task holding null.
        return Tasks.forResult(providers == null || providers.isEmpty() ? null : providers.get(0));
    }
}
