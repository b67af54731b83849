package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Completion of a Realtime Database write. Kind 1 (the account's check-in write) hands whether
 * the write succeeded to its handler, a Function1 taking the Boolean.
 */
public final class TaskCallback implements OnCompleteListener {
    public final Object handler;
    public final int kind;

    public TaskCallback(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        switch (this.kind) {
            case 1:
            default:
                ((Function1) this.handler).invoke(task.isSuccessful());
        }
    }
}
