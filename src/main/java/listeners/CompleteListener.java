/*
 * Logs at debug level, under the tag CompleteListener, whether the task succeeded; kind does not
 * change the output.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** A finished background write whose result only goes to the log. */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;

    public CompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        Log.d("CompleteListener", "done: " + task.isSuccessful());
    }
}
