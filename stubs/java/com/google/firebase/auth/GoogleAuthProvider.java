/* Stand-in for Firebase Auth's Google provider (not served): builds a credential, which sign-in refuses. */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Both tokens are dropped here, while the real credential carries them to the server.
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Override
            public String getSignInMethod() {
                return GOOGLE_SIGN_IN_METHOD;
            }
        };
    }
}
