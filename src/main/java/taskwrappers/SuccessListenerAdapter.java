/*
 * Bridges a Play services task's success callback to a Kotlin function, passing the result on
 * unchanged and dropping what the function returns.
 */
package taskwrappers;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task's result handed to a function. */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 function;

    public SuccessListenerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
