/*
 * A Task failure callback that routes any exception into a ResultViewModel's result.
 */
package app.failures;

import com.google.android.gms.tasks.OnFailureListener;

import app.auth.data.OperationResult;
import app.auth.viewmodel.ResultViewModel;

/** Ends the view model's operation with the failure of the Task it listens to, whatever the kind. */
public final class ResultFailureListener implements OnFailureListener {
    public final ResultViewModel handler;
    public final int kind;

    public ResultFailureListener(ResultViewModel handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // The Task's exception is handed to OperationResult.failure directly.
        handler.setResult(OperationResult.failure(exception));
    }
}
