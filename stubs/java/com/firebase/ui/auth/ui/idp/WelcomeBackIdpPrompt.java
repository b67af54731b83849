/*
 * Stand-in for FirebaseUI's welcome-back prompt for an identity provider (not served; never shown,
 * as sign-in is always refused). Its sign-in handler d refuses: nothing is started.
 */
package com.firebase.ui.auth.ui.idp;

import com.firebase.ui.auth.ui.AppCompatBase;

public class WelcomeBackIdpPrompt extends AppCompatBase {
    /** The provider's sign-in handler. */
    public final Handler d = new Handler();
    private final Params params = new Params();

    /** The prompt's flow parameters. */
    public Params s() {
        return params;
    }

    public static final class Params {
        /** The sign-in options (none in the stand-in). */
        public Object b;
    }

    public static final class Handler {
        /** Starts the provider's sign-in; refused in the stand-in. */
        public void i(Object options, WelcomeBackIdpPrompt prompt, String provider) {
        }
    }
}
