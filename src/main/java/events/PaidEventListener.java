/*
 * Handles a failed email-link sign-in task for a SignInViewModel. Every failure first calls
 * AuthSessionHelper.prepare on the handler's app, before the outcome is chosen. A
 * FirebaseAuthUserCollisionException counts as a merge conflict only when UpgradeChecker says the
 * current user can be upgraded under the handler's flow arguments; then the email credential goes
 * to onMergeConflict and no failure result is set. Any other exception, or a collision that cannot
 * upgrade, becomes a failed OperationResult.
 */
package events;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import app.auth.data.OperationResult;
import app.auth.util.AuthSessionHelper;
import app.auth.util.UpgradeChecker;

import authdata.FlowArguments;

import viewmodel.SignInViewModel;

/**
 * Failure of an email-link sign-in (kind 2): the stored session is cleared; a collision while
 * upgrading an anonymous user becomes a merge conflict carrying the email credential, any other
 * error ends the handler's operation with that error.
 */
public final class PaidEventListener implements OnFailureListener {
    public final SignInViewModel handler;
    public final AuthSessionHelper store;
    public final AuthCredential credential;
    public final int kind;

    public PaidEventListener(SignInViewModel handler, AuthSessionHelper store, AuthCredential credential, int kind) {
        this.handler = handler;
        this.store = store;
        this.credential = credential;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        AuthSessionHelper.prepare(handler.getApp());
        if (exception instanceof FirebaseAuthUserCollisionException
                && UpgradeChecker.canUpgrade(handler.auth, (FlowArguments) handler.arguments)) {
            handler.onMergeConflict(credential);
            return;
        }
        handler.setResult(OperationResult.failure(exception));
    }
}
