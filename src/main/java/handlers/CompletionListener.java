/*
 * Ends an email-link sign-in task for a SignInViewModel. AuthSessionHelper.prepare on the
 * handler's app runs first, whatever the outcome. A successful task does not finish the operation:
 * it reports a merge conflict carrying the stored credential and leaves the merge to the handler.
 * A failed task sets a failed OperationResult holding the task's exception.
 */
package handlers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

import app.auth.data.OperationResult;
import app.auth.util.AuthSessionHelper;

import viewmodel.SignInViewModel;

/**
 * End of an email-link sign-in that links another provider's credential onto the anonymous user
 * (kind 1): the stored session is cleared; when the email account could take the credential, the
 * accounts must be merged (a merge conflict carrying it), else the operation fails with the error.
 */
public final class CompletionListener implements OnCompleteListener {
    public final SignInViewModel handler;
    public final AuthSessionHelper store;
    public final AuthCredential credential;
    public final int kind;

    public CompletionListener(SignInViewModel handler, AuthSessionHelper store, AuthCredential credential, int kind) {
        this.handler = handler;
        this.store = store;
        this.credential = credential;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        AuthSessionHelper.prepare(handler.getApp());
        if (task.isSuccessful()) {
            handler.onMergeConflict(credential);
            return;
        }
        handler.setResult(OperationResult.failure(task.getException()));
    }
}
