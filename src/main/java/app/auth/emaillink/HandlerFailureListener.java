/*
 * Reports a failed task to an EmailLinkVerifyHandler by storing the exception as a failure result.
 */
package app.auth.emaillink;

import androidx.annotation.NonNull;

import authdata.OperationResult;

import com.google.android.gms.tasks.OnFailureListener;

import viewmodel.ResultViewModel;

public final class HandlerFailureListener implements OnFailureListener {
    public final EmailLinkVerifyHandler handler;
    /**
     * Selects the branch in onFailure; 0 and every other value lead to the same failure result.
     */
    public final int kind;

    public HandlerFailureListener(EmailLinkVerifyHandler emailLinkVerifyHandler, int kind) {
        this.kind = kind;
        this.handler = emailLinkVerifyHandler;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
        // Nothing is rethrown here, so the handler's result is the only place the failure shows
        // up.
        switch (this.kind) {
            case 0:
                ResultViewModel resultHandler = this.handler;
                resultHandler.setResult(OperationResult.failure(exc));
                return;
            default:
                ResultViewModel otherHandler = this.handler;
                otherHandler.setResult(OperationResult.failure(exc));
                return;
        }
    }
}
