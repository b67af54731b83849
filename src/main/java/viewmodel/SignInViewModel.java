/*
 * Both outcomes end in setResult with an OperationResult. A conflict puts the credential into a
 * built identity response inside FirebaseAuthAnonymousUpgradeException, and a success passes on
 * the provider's response.
 */
package viewmodel;

import android.app.Application;

import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.builders.IdentityResponseBuilder;
import app.auth.data.OperationResult;

/**
 * A sign-in view model with the FirebaseAuth it signs in through. A merge conflict ends the
 * operation with an anonymous-upgrade failure that carries the credential to merge with; a
 * finished sign-in ends it with the provider's response.
 */
public class SignInViewModel extends ResultViewModel {
    public FirebaseAuth auth;

    public SignInViewModel(Application application) {
        super(application);
        // Taken from the default FirebaseApp when the model is built. The field is public and not
        // final, so it can be replaced later.
        this.auth = FirebaseAuth.getInstance();
    }

    public void onMergeConflict(AuthCredential credential) {
        IdentityResponseBuilder responseBuilder = new IdentityResponseBuilder();
        // Only the credential is set on the builder before build.
        responseBuilder.credential = credential;
        setResult(OperationResult.failure(new FirebaseAuthAnonymousUpgradeException(responseBuilder.build())));
    }

    public void handleSuccess(IdpResponse response, AuthResult result) {
        setResult(OperationResult.success(response));
    }
}
