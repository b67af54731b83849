/* Stand-in for Firebase's base exception (not served): the type a refused sign-in fails with. */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }
}
