/* Stand-in for Firebase Auth's sign-in methods lookup result (not served); never produced here. */
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
