/*
 * Stand-in for Firebase Auth's signed-in user (not served). The only users are the ones a test
 * signs in through FirebaseAuth.signInForTest.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();
}
