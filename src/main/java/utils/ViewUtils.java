/*
 * Wraps FirebaseUI's linking credential in a LoginCredential. A null credential is returned as
 * null rather than wrapped, so callers must test the result.
 */
package utils;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;

import credentials.LoginCredential;

/** Sign-in helpers of the email-link flow. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The credential a provider's sign-in outcome carries for linking, or null when it has none. */
    public static LoginCredential toCredential(IdpResponse response) {
        AuthCredential credential = response.getCredentialForLinking();
        return credential == null ? null : new LoginCredential(credential);
    }
}
