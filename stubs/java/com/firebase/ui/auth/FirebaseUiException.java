/*
 * Stand-in for FirebaseUI Auth's exception (firebase-ui-auth is served, but not the firebase-auth
 * it needs): a sign-in flow's failure with an error code. Sign-in is always refused in this build.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code) {
        // Same message for every code, unlike FirebaseUI's per-code friendly text.
        this(code, "An unknown error occurred.");
    }

    public FirebaseUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
