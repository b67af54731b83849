/*
 * A SignInViewModel with no members of its own; it only passes the Application to its parent.
 */
package app.auth.emaillink;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.SignInViewModel;

public final class EmailLinkSendHandler extends SignInViewModel {
    public EmailLinkSendHandler(@NonNull Application application) {
        super(application);
    }
}
