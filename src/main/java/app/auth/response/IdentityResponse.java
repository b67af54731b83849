package app.auth.response;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;

/** The outcome of a provider's sign-in, built by IdentityResponseBuilder. */
public final class IdentityResponse extends IdpResponse {
    public IdentityResponse(AuthCredential credential) {
        super(credential);
    }
}
