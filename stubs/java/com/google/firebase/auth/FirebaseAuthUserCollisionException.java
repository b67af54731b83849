/*
 * Stand-in for Firebase Auth's user collision exception (not served): a sign-in or link whose email
 * or credential already belongs to another account. Nothing in this build raises it; sign-in is
 * always refused.
 */
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private final String email;
    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage, String email,
            AuthCredential updatedCredential) {
        super(errorCode, detailMessage);
        this.email = email;
        this.updatedCredential = updatedCredential;
    }

    public String getEmail() {
        return email;
    }

    public AuthCredential getUpdatedCredential() {
        return updatedCredential;
    }
}
