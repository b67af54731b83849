package app.auth.credential;

import com.google.firebase.auth.AuthResult;

/** A finished sign-in: the user it signed in. */
public interface SignInResult extends AuthResult {
}
