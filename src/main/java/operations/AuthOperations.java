/*
 * Sign-in helpers: one lazily made instance, a static check that defers to UpgradeChecker, and
 * linkCredentials, which chains an email sign-in and a credential link into a single task.
 */
package operations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.util.UpgradeChecker;

import authdata.FlowArguments;

import credentials.EmailCredential;
import credentials.LoginCredential;

/** Sign-in steps shared by the sign-in view models. */
public final class AuthOperations {
    private static AuthOperations instance;

    private AuthOperations() {
    }

    /**
     * synchronized, so two threads asking at once get the same instance.
     */
    public static synchronized AuthOperations getInstance() {
        if (instance == null) {
            instance = new AuthOperations();
        }
        return instance;
    }

    /** True when the sign-in should go onto the current (anonymous) user: see UpgradeChecker. */
    public static boolean shouldLinkToCurrentUser(FirebaseAuth auth, FlowArguments arguments) {
        return UpgradeChecker.canUpgrade(auth, arguments);
    }

    /**
     * Signs in with the email credential, then links the other provider's credential to that
     * account; the task fails with the first step that fails.
     */
    public Task<AuthResult> linkCredentials(EmailCredential credential, LoginCredential toLink, FlowArguments arguments) {
        // continueWithTask runs once the sign-in ends either way. On failure the failed sign-in
        // task itself is returned, so its exception reaches the caller. On success the link task
        // takes its place.
        return FirebaseAuth.getInstance().signInWithCredential(credential).continueWithTask(task ->
                task.isSuccessful() ? task.getResult().getUser().linkWithCredential(toLink) : task);
    }
}
