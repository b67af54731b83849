/*
 * Wraps one AuthUser into an IdentityResponse; build makes a new response on every call, always
 * with null as the second argument.
 */
package builders;

import app.auth.response.IdentityResponse;

import authdata.AuthUser;

/** Builds the IdentityResponse of a finished sign-in for its user (no credential left to link). */
public final class ResponseBuilder {
    public final AuthUser user;

    public ResponseBuilder(AuthUser user) {
        this.user = user;
    }

    public IdentityResponse build() {
        return new IdentityResponse(user, null);
    }
}
