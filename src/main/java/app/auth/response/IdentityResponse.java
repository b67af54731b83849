/*
 * Extends IdpResponse with an optional AuthUser; the credential goes straight to the IdpResponse
 * constructor.
 */
package app.auth.response;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;

import authdata.AuthUser;

/** The outcome of a provider's sign-in, built by IdentityResponseBuilder or ResponseBuilder: the user signed in (or null) and the credential to link or merge with. */
public class IdentityResponse extends IdpResponse {
    public final AuthUser user;

    public IdentityResponse(AuthCredential credential) {
        this(null, credential);
    }

    public IdentityResponse(AuthUser user, AuthCredential credential) {
        super(credential);
        this.user = user;
    }

    /**
     * A response built from a credential alone has no user, so this returns null instead of
     * throwing.
     */
    public String getEmail() {
        return user == null ? null : user.email;
    }
}
