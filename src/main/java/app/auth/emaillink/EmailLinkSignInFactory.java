/*
 * Adds nothing beyond BaseViewModel; the constructor only forwards the Application to the parent.
 */
package app.auth.emaillink;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.BaseViewModel;

public final class EmailLinkSignInFactory extends BaseViewModel {
    public EmailLinkSignInFactory(@NonNull Application application) {
        super(application);
    }
}
