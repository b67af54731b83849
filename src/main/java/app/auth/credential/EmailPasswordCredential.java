/*
 * Carries an email account's sign-in data in final public fields and reports it through the
 * AuthCredential provider and sign-in method queries.
 */
package app.auth.credential;

import android.text.TextUtils;

import com.google.firebase.auth.AuthCredential;

/**
 * An email account's credential: by password, or by a sign-in link when the password is empty.
 */
public class EmailPasswordCredential extends AuthCredential {
    public final String email;
    public final String password;
    public final String idToken;
    public final String signInLink;
    public final boolean forLinking;

    public EmailPasswordCredential(String email, String password, String idToken, String signInLink, boolean forLinking) {
        this.email = email;
        this.password = password;
        this.idToken = idToken;
        this.signInLink = signInLink;
        this.forLinking = forLinking;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    @Override
    public String getSignInMethod() {
        // Only the password decides the method: a null or zero-length password gives emailLink
        // even when signInLink is null, and any other password gives password.
        return TextUtils.isEmpty(password) ? "emailLink" : "password";
    }
}
