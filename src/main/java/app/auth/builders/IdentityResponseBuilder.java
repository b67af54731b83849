/*
 * Callers set the public credential field and then call build, which wraps it in an
 * IdentityResponse that has no user.
 */
package app.auth.builders;

import com.google.firebase.auth.AuthCredential;

import app.auth.response.IdentityResponse;

/** Builds an IdentityResponse carrying the credential to link or merge with. */
public final class IdentityResponseBuilder {
    public AuthCredential credential;

    public IdentityResponse build() {
        return new IdentityResponse(credential);
    }
}
