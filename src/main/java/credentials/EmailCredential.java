/*
 * Passes every argument unchanged to the EmailPasswordCredential constructor and adds no state or
 * behaviour of its own.
 */
package credentials;

import app.auth.credential.EmailPasswordCredential;

/** An email account's credential as the email-link sign-in builds it (by link when the password is empty). */
public class EmailCredential extends EmailPasswordCredential {
    public EmailCredential(String email, String password, String idToken, String signInLink, boolean forLinking) {
        super(email, password, idToken, signInLink, forLinking);
    }
}
