/*
 * Static helpers. setVisible delegates to the app's ViewUtils. fetchSignInProviders asks Firebase
 * Auth which sign-in methods an email has, maps them to provider ids, keeps only the ones the flow
 * offers, and returns them in Firebase's order without duplicates. Its result is what
 * ContinuationStep reduces to the first provider.
 */
package app.util;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;

import java.util.ArrayList;
import java.util.List;

import app.auth.data.FlowConfig;

/**
 * The helpers the files under this name call: view visibility (the app's ViewUtils) and the
 * sign-in providers lookup of the account flows.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** VISIBLE when visible, else GONE. */
    public static void setVisible(View view, boolean visible) {
        // Delegates unchanged to the app's own ViewUtils.setVisible.
        com.ixlefen.colorkeyboard.neonled.utils.ViewUtils.setVisible(view, visible);
    }

    /**
     * The provider ids the email's account can sign in with, among those the flow offers: the
     * email and email link methods both count as "password". A failed lookup fails the task.
     */
    public static Task<List<String>> fetchSignInProviders(FirebaseAuth auth, FlowConfig flowConfig, String email) {
        // continueWithTask lets the failure case return a failed Task instead of throwing.
        return auth.fetchSignInMethodsForEmail(email).continueWithTask(task -> {
            if (!task.isSuccessful()) {
                return Tasks.forException(task.getException());
            }
            SignInMethodQueryResult result = task.getResult();
            List<String> providers = new ArrayList<>();
            // A null result or a null method list gives an empty provider list, not a failure.
            List<String> methods = result == null ? null : result.getSignInMethods();
            if (methods != null) {
                for (String method : methods) {
                    // Firebase reports email-link sign-in as "emailLink", but the flow's provider
                    // id for email sign-in is "password".
                    String provider = "emailLink".equals(method) ? "password" : method;
                    // With no config, or no providers list in it, every method counts as offered.
                    boolean offered = flowConfig == null || flowConfig.providers == null
                            || flowConfig.providers.contains(provider);
                    // Duplicates are dropped. For example, ["password", "emailLink", "google.com"]
                    // with only "password" offered gives ["password"].
                    if (offered && !providers.contains(provider)) {
                        providers.add(provider);
                    }
                }
            }
            return Tasks.forResult(providers);
        });
    }
}
