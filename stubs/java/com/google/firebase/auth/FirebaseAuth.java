/*
 * Stand-in for Firebase Auth (not served). Nobody is signed in: getCurrentUser() answers null and
 * every sign-in call returns a Task that fails with a FirebaseAuthException. Only a test's own call
 * to signInForTest signs a user in. signOut works. Auth-state listeners are told on the main looper,
 * once when added and after each sign-in or sign-out, as the real one does.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /** The signed-in user, or null (what getCurrentUser() answers); the email-link sign-in reads it here. */
    public volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Always refused: no sign-in provider is reachable from this build. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The Task has already failed when it is returned, while the real one finishes after the
        // server answers.
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in is not available."));
    }

    /** Always refused, like sign-in: no account lookup is reachable from this build. */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in is not available."));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Test hook only (no such member in the real SDK, and no app code calls it): signs in a user
     * with the given uid, display name and email, and tells the auth-state listeners.
     */
    public void signInForTest(final String uid, final String name, final String email) {
        currentUser = new FirebaseUser() {
            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public String getDisplayName() {
                return name;
            }

            @Override
            public String getEmail() {
                return email;
            }
        };
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
