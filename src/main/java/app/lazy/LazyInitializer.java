/*
 * A Task continuation that forwards a failed Task unchanged or rewraps a successful one's result
 * in a new completed Task.
 */
package app.lazy;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A step chained after a Task, holding a value for it; kind picks the step. Kind 23 follows the
 * link of a credential to the signed-in user with the response it came from: a failed link's task
 * is handed on so its error propagates, a successful one completes with the link's result.
 */
public final class LazyInitializer implements Continuation {
    public final Object value;
    public final int kind;

    public LazyInitializer(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // Returning the failed task keeps its exception; calling getResult on it would throw
        // instead.
        if (!task.isSuccessful()) {
            return task;
        }
        return Tasks.forResult(task.getResult());
    }
}
