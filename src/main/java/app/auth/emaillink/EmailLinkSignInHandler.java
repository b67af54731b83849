/*
 * Completes a sign-in from an email link taken from the flow arguments, either linking it to the
 * signed-in user or signing in fresh. Without a prior response, a credential built from the given
 * email is used on its own. With one, the email credential is paired with the response's own
 * credential so the two are handled together. Each outcome reaches the view model through
 * setResult or through the listeners attached to the returned tasks.
 */
package app.auth.emaillink;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.CallbackDispatcher;

import authdata.FlowArguments;
import authdata.OperationResult;

import callbacks.TaskCallback;

import com.firebase.ui.auth.FirebaseUiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import credentials.EmailCredential;
import credentials.LoginCredential;

import events.PaidEventListener;

import handlers.CompletionListener;

import identity.SignInResponse;

import operations.AuthOperations;
import operations.EmailLinkStore;

import providers.EmailLinkCredentials;

import utils.ViewUtils;

import viewmodel.SignInViewModel;

public final class EmailLinkSignInHandler extends SignInViewModel {
    public EmailLinkSignInHandler(@NonNull Application application) {
        super(application);
    }

    public final void signInWithEmailLink(@Nullable SignInResponse response, @Nullable String email) {
        // A null or empty email stops here with a failure result, before any task is started.
        if (TextUtils.isEmpty(email)) {
            setResult(OperationResult.failure(new FirebaseUiException(6)));
            return;
        }
        AuthOperations authOperations = AuthOperations.getInstance();
        EmailLinkStore store = EmailLinkStore.INSTANCE;
        String link = ((FlowArguments) this.arguments).emailLink;
        if (response == null) {
            EmailCredential credential = EmailLinkCredentials.create(email, link);
            // A second credential from the same email and link is handed to the failure listener,
            // together with the store.
            EmailCredential failureCredential = EmailLinkCredentials.create(email, link);
            FirebaseAuth firebaseAuth = this.auth;
            Object args = this.arguments;
            // Link to the current user when allowed, otherwise sign in directly
            Task signInTask = AuthOperations.shouldLinkToCurrentUser(firebaseAuth, (FlowArguments) args) ? firebaseAuth.currentUser.linkWithCredential(credential) : firebaseAuth.signInWithCredential(credential);
            signInTask.addOnSuccessListener(new TaskCallback(11, this, store)).addOnFailureListener(new PaidEventListener(this, store, failureCredential, 2));
            return;
        }
        LoginCredential linkedCredential = ViewUtils.toCredential(response);
        // Here the email comes from the response, so the email parameter only serves the emptiness
        // check above.
        EmailCredential emailCredential = EmailLinkCredentials.create(response.getEmail(), link);
        FirebaseAuth currentAuth = this.auth;
        Object currentArgs = this.arguments;
        if (AuthOperations.shouldLinkToCurrentUser(currentAuth, (FlowArguments) currentArgs)) {
            authOperations.linkCredentials(emailCredential, linkedCredential, (FlowArguments) this.arguments).addOnCompleteListener(new CompletionListener(this, store, linkedCredential, 1));
        } else {
            // The sign-in task is continued through CallbackDispatcher, which is given the
            // response's credential and the response. The final outcome goes to separate
            // EmailLinkResultListener instances for success and for failure.
            this.auth.signInWithCredential(emailCredential).continueWithTask(new CallbackDispatcher(this, store, linkedCredential, response, 6)).addOnSuccessListener(new EmailLinkResultListener(this)).addOnFailureListener(new EmailLinkResultListener(this));
        }
    }
}
