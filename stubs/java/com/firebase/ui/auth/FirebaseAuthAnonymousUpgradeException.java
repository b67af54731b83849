/*
 * Stand-in for FirebaseUI Auth's merge-conflict failure (firebase-ui-auth is served, but not the
 * firebase-auth it needs): an anonymous user's upgrade collided with an existing account; the
 * response carries the credential to merge with.
 */
package com.firebase.ui.auth;

public class FirebaseAuthAnonymousUpgradeException extends Exception {
    private final IdpResponse response;

    public FirebaseAuthAnonymousUpgradeException(IdpResponse response) {
        super("User account merge conflict");
        this.response = response;
    }

    public IdpResponse getResponse() {
        return response;
    }
}
