/* Stand-in for Firebase Auth's sign-in result (not served); no sign-in here ever yields one. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
