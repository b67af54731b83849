/*
 * Wraps a FirebaseUser so it can be returned wherever a SignInResult or AuthResult is expected;
 * getUser returns exactly the user passed in.
 */
package app.auth.internal;

import com.google.firebase.auth.FirebaseUser;

import app.auth.credential.SignInResult;

/** The SignInResult of a sign-in, holding its user. */
public final class SignInResultImpl implements SignInResult {
    public final FirebaseUser user;

    public SignInResultImpl(FirebaseUser user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
