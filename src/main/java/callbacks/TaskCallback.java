/*
 * Serves two Firebase task listeners from one class: onComplete passes a task's success flag to a
 * Function1 handler, and onSuccess turns an email-link AuthResult into an AuthUser and ends
 * sign-in on a SignInViewModel handler. The caller picks which one applies by how it registers the
 * object, so handler must have the matching type.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import app.auth.util.AuthSessionHelper;

import authdata.AuthUser;

import builders.ResponseBuilder;

import kotlin.jvm.functions.Function1;

import viewmodel.SignInViewModel;

/**
 * Completion of a Realtime Database write. Kind 1 (the account's check-in write) hands whether
 * the write succeeded to its handler, a Function1 taking the Boolean. Kind 11 is the success of an
 * email-link sign-in: the stored session is cleared and the handler, a SignInViewModel, ends with
 * the signed-in user.
 */
public final class TaskCallback implements OnCompleteListener, OnSuccessListener {
    public final Object handler;
    public final Object store;
    public final int kind;

    /**
     * The two-argument form leaves store null.
     */
    public TaskCallback(Object handler, int kind) {
        this.handler = handler;
        this.store = null;
        this.kind = kind;
    }

    public TaskCallback(int kind, Object handler, Object store) {
        this.kind = kind;
        this.handler = handler;
        this.store = store;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Every kind, not only 1, reaches the default branch, so handler must always be a
        // Function1; isSuccessful is boxed into a Boolean for it.
        switch (this.kind) {
            case 1:
            default:
                ((Function1) this.handler).invoke(task.isSuccessful());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        SignInViewModel viewModel = (SignInViewModel) this.handler;
        AuthResult authResult = (AuthResult) result;
        // AuthSessionHelper.prepare runs before the user is read, so it has already run even if
        // building the response below throws.
        AuthSessionHelper.prepare(viewModel.getApp());
        FirebaseUser user = authResult.getUser();
        // The provider is always "emailLink" and the third field is null; email, display name and
        // photo URL come straight from the Firebase user.
        AuthUser authUser = new AuthUser("emailLink", user.getEmail(), null, user.getDisplayName(), user.getPhotoUrl());
        // The raw AuthResult goes along with the built response, so the view model receives both.
        viewModel.handleSuccess(new ResponseBuilder(authUser).build(), authResult);
    }
}
