/*
 * A Play services task listener that reduces a finished Task<Void> to its success flag and passes
 * it to a Kotlin callback, such as SettingsFragment.INSTANCE. kind and owner are stored but unused
 * here.
 */
package actions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/** Kind 1: an account write finished; the callback hears whether it went through. */
public final class OnCompleteAction implements OnCompleteListener<Void> {
    public final int kind;
    public final Function1 callback;
    public final Object owner;

    public OnCompleteAction(int kind, Function1 callback, Object owner) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // isSuccessful is false for both failed and cancelled tasks, and the task's exception is
        // not passed on.
        callback.invoke(task.isSuccessful());
    }
}
