/*
 * Wraps another sign-in provider's AuthCredential in the app's LinkCredential type, handing it
 * unchanged to the superclass constructor.
 */
package credentials;

import com.google.firebase.auth.AuthCredential;

import app.auth.credential.LinkCredential;

/** Another provider's credential, kept to be linked once the email-link sign-in succeeds. */
public class LoginCredential extends LinkCredential {
    public LoginCredential(AuthCredential credential) {
        super(credential);
    }
}
