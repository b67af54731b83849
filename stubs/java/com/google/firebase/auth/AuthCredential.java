/* Stand-in for Firebase Auth's credential (not served): what a sign-in is asked with. */
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract String getSignInMethod();
}
