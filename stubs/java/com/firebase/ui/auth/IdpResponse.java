/*
 * Stand-in for FirebaseUI Auth's IdpResponse (firebase-ui-auth is served, but not the firebase-auth
 * it needs): the outcome of a sign-in attempt, here only the credential a merge of accounts would
 * need. No sign-in succeeds in this build.
 */
package com.firebase.ui.auth;

import com.google.firebase.auth.AuthCredential;

public class IdpResponse {
    private final AuthCredential credential;

    public IdpResponse(AuthCredential credential) {
        this.credential = credential;
    }

    public AuthCredential getCredentialForLinking() {
        return credential;
    }
}
