/*
 * A view model with nothing beyond its BaseViewModel parent; construction only forwards the
 * Application.
 */
package app.auth.emaillink;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.BaseViewModel;

public final class EmailLinkSendFactory extends BaseViewModel {
    public EmailLinkSendFactory(@NonNull Application application) {
        super(application);
    }
}
