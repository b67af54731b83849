package app.auth.emaillink;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.SignInViewModel;

public final class EmailLinkVerifyHandler extends SignInViewModel {
    /**
     * It starts null, and nothing in this class sets it.
     */
    public String email;

    public EmailLinkVerifyHandler(@NonNull Application application) {
        super(application);
    }
}
