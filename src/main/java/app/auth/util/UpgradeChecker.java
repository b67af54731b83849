/*
 * Combines the flow's setting with FirebaseAuth's current user to choose between upgrading and a
 * fresh sign-in, and keeps no state.
 */
package app.auth.util;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.auth.data.FlowConfig;

/**
 * Whether a sign-in should upgrade the current anonymous user instead of signing in anew.
 */
public final class UpgradeChecker {
    /** True only when the flow allows the upgrade and the signed-in user is anonymous. */
    public static boolean canUpgrade(FirebaseAuth auth, FlowConfig flowConfig) {
        // Any null input means no upgrade, e.g. a null flowConfig returns false before auth is
        // touched.
        if (flowConfig == null || !flowConfig.anonymousUpgradeEnabled || auth == null) {
            return false;
        }
        FirebaseUser user = auth.getCurrentUser();
        return user != null && user.isAnonymous();
    }
}
