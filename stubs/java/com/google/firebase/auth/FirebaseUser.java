/*
 * Stand-in for Firebase Auth's signed-in user (not served). The only users are the ones a test
 * signs in through FirebaseAuth.signInForTest.
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    /** No photo: the test users have none. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** No user here is anonymous: the only users are the ones a test signs in. */
    public boolean isAnonymous() {
        return false;
    }

    /** Always refused: no account linking is reachable from this build. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        // The Task has already failed when it is returned, while the real one finishes after the
        // server answers.
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Linking is not available."));
    }
}
