/*
 * Wraps another AuthCredential so it can travel as a link credential, while reporting the wrapped
 * credential's provider and sign-in method.
 */
package app.auth.credential;

import com.google.firebase.auth.AuthCredential;

/**
 * A credential waiting to be linked to an account: it answers as the credential it holds.
 */
public class LinkCredential extends AuthCredential {
    public final AuthCredential credential;

    public LinkCredential(AuthCredential credential) {
        this.credential = credential;
    }

    /** The credential itself when it is one already; null stays null. */
    public static LinkCredential of(AuthCredential credential) {
        // Returning an existing wrapper as it is keeps wrappers from nesting, so of(of(x)) wraps x
        // only once, and a null argument returns null.
        if (credential == null || credential instanceof LinkCredential) {
            return (LinkCredential) credential;
        }
        return new LinkCredential(credential);
    }

    @Override
    public String getProvider() {
        return credential.getProvider();
    }

    @Override
    public String getSignInMethod() {
        return credential.getSignInMethod();
    }
}
