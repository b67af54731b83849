/*
 * Stand-in for FirebaseUI Auth's IdpResponse (not served): the outcome of a sign-in attempt, here
 * only the credential a merge of accounts would need. No sign-in succeeds in this build.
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
