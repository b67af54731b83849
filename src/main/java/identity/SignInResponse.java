/*
 * Passes the user and the other provider's credential straight to IdentityResponse; it adds no
 * state, only a distinct type for this outcome.
 */
package identity;

import com.google.firebase.auth.AuthCredential;

import app.auth.response.IdentityResponse;

import authdata.AuthUser;

/** Another provider's sign-in outcome that an email-link sign-in joins to the email account. */
public class SignInResponse extends IdentityResponse {
    public SignInResponse(AuthUser user, AuthCredential credential) {
        super(user, credential);
    }
}
