package viewmodel;

import android.app.Application;

import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.builders.IdentityResponseBuilder;
import app.auth.data.OperationResult;
import app.auth.viewmodel.ResultViewModel;

/**
 * A sign-in view model with the FirebaseAuth it signs in through. A merge conflict ends the
 * operation with an anonymous-upgrade failure that carries the credential to merge with.
 */
public class SignInViewModel extends ResultViewModel {
    public FirebaseAuth auth;

    public SignInViewModel(Application application) {
        super(application);
        this.auth = FirebaseAuth.getInstance();
    }

    public void onMergeConflict(AuthCredential credential) {
        IdentityResponseBuilder responseBuilder = new IdentityResponseBuilder();
        responseBuilder.credential = credential;
        setResult(OperationResult.failure(new FirebaseAuthAnonymousUpgradeException(responseBuilder.build())));
    }
}
