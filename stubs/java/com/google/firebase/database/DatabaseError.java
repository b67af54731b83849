/*
 * Stand-in for Firebase Realtime Database's error (not served). The in-memory replacement has no
 * rules and no network, so it never cancels a listener; the type is here for the listeners' sake.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    /**
     * Private, so no error can be made here; the SDK's class offers fromCode.
     */
    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
