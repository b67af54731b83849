/*
 * Turns the outcome of an email-link sign-in task into a result on the owning
 * EmailLinkSignInHandler. One class serves as both the success and the failure listener. A failure
 * is wrapped as a failure result. A success is converted into an AuthUser and handed to the
 * handler's success path together with the original sign-in result.
 */
package app.auth.emaillink;

import androidx.annotation.NonNull;

import authdata.AuthUser;
import authdata.OperationResult;

import builders.ResponseBuilder;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import credentials.SignInResult;

import userdata.SignInResultData;
import userdata.UserProfileData;

import viewmodel.ResultViewModel;
import viewmodel.SignInViewModel;

public final class EmailLinkResultListener implements OnSuccessListener, OnFailureListener {
    public final EmailLinkSignInHandler handler;

    public EmailLinkResultListener(EmailLinkSignInHandler emailLinkSignInHandler) {
        this.handler = emailLinkSignInHandler;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
        ResultViewModel resultHandler = this.handler;
        resultHandler.setResult(OperationResult.failure(exc));
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The value must also be a SignInResultData, since its user profile supplies the email,
        // display name and photo URL used below; any other type throws ClassCastException.
        SignInResult result = (SignInResult) obj;
        SignInViewModel signInHandler = this.handler;
        UserProfileData userProfileData = ((SignInResultData) result).user;
        AuthUser user = new AuthUser("emailLink", userProfileData.details.email, null, userProfileData.details.displayName, userProfileData.getPhotoUrl());
        signInHandler.handleSuccess(new ResponseBuilder(user).build(), result);
    }
}
