/*
 * Stand-in for FirebaseUI Auth's user collision failure (firebase-ui-auth is served, but not the
 * firebase-auth it needs): the email already belongs to an account of another provider; it names
 * that provider, the email and the pending credential.
 */
package com.firebase.ui.auth;

import com.google.firebase.auth.AuthCredential;

public class FirebaseUiUserCollisionException extends Exception {
    private final String providerId;
    private final String email;
    private final AuthCredential credential;

    public FirebaseUiUserCollisionException(String providerId, String email, AuthCredential credential) {
        super("Recoverable error.");
        this.providerId = providerId;
        this.email = email;
        this.credential = credential;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getEmail() {
        return email;
    }

    public AuthCredential getCredential() {
        return credential;
    }
}
