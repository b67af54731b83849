/*
 * A success callback on the provider lookup for one email. Every outcome ends the view model's
 * operation as a failure.
 */
package app.listeners;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.google.android.gms.tasks.OnSuccessListener;

import app.auth.data.OperationResult;
import app.auth.viewmodel.ResultViewModel;

/**
 * Gets the provider an email's existing account signs in with, after a collision outside an
 * upgrade flow: the operation fails with a user collision naming that provider, so the user can
 * sign in with it instead. No provider at all is an error of its own.
 */
public final class ProviderSuccessListener implements OnSuccessListener {
    public final ResultViewModel handler;
    public final String email;
    public final int kind;

    public ProviderSuccessListener(ResultViewModel handler, String email, int kind) {
        this.handler = handler;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object provider) {
        // A null result takes the no-provider error.
        if (provider == null) {
            handler.setResult(OperationResult.failure(new FirebaseUiException(0, "User has no providers even though we got a collision.")));
            return;
        }
        // The result is cast to String, so the lookup has to yield the provider as text. A result
        // of any other type throws ClassCastException. The collision exception carries that
        // provider together with the email.
        handler.setResult(OperationResult.failure(new FirebaseUiUserCollisionException((String) provider, email, null)));
    }
}
