/*
 * Stand-in for FirebaseUI's welcome-back prompt for an identity provider (firebase-ui-auth is served
 * but needs firebase-auth, which is not; never shown, as sign-in is always refused). Its provider's
 * startSignIn refuses: nothing is started.
 */
package com.firebase.ui.auth.ui.idp;

import com.firebase.ui.auth.ui.AppCompatBase;
import com.google.firebase.auth.FirebaseAuth;

public class WelcomeBackIdpPrompt extends AppCompatBase {
    /** The provider's sign-in. */
    public final ProviderSignInBase mProvider = new ProviderSignInBase();
    private final AuthUI authUI = new AuthUI();

    /** The FirebaseUI instance whose FirebaseAuth the sign-in uses. */
    public AuthUI getAuthUI() {
        return authUI;
    }

    public static final class AuthUI {
        /** The FirebaseAuth to sign in with (none in the stand-in). */
        public FirebaseAuth mAuth;
    }

    public static final class ProviderSignInBase {
        /** Starts the provider's sign-in; refused in the stand-in. */
        public void startSignIn(FirebaseAuth auth, WelcomeBackIdpPrompt prompt, String provider) {
        }
    }
}
