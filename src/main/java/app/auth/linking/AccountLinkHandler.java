/*
 * Adds no members to ResultViewModel, so its outcome travels only through the inherited setResult
 * and getOperation pair.
 */
package app.auth.linking;

import android.app.Application;

import app.auth.viewmodel.ResultViewModel;

/**
 * The view model of linking a provider's account to the signed-in one; CallbackDispatcher (kinds 4
 * and 5) sets its result when the link collides with an existing account.
 */
public class AccountLinkHandler extends ResultViewModel {
    public AccountLinkHandler(Application application) {
        super(application);
    }
}
