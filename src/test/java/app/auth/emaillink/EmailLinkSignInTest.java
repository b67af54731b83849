/*
 * Robolectric test that an email-link sign-in refused by Firebase Auth ends in a failed operation
 * result and wipes the saved session. It seeds the session preferences with an email and hands the
 * link to the handler through FlowArguments and init. It then signs in with no credential and
 * idles the main looper, so the result is posted before it is read.
 */
package app.auth.emaillink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuthException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.auth.data.OperationResult;
import app.auth.util.AuthSessionHelper;
import authdata.FlowArguments;

@RunWith(RobolectricTestRunner.class)
public class EmailLinkSignInTest {
    @Test
    public void signInWithLinkEndsWithTheRefusalAndClearsTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AuthSessionHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("email", "a@b.c").commit();
        FlowArguments args = new FlowArguments();
        args.emailLink = "https://example.com/signin?oobCode=x";
        EmailLinkSignInHandler handler = new EmailLinkSignInHandler(app);
        handler.init(args);

        // The email passed here matches the one saved in the session.
        handler.signInWithEmailLink(null, "a@b.c");
        ShadowLooper.idleMainLooper();

        OperationResult result = handler.getOperation().getValue();
        assertNotNull(result);
        assertFalse(result.isSuccessful());
        assertTrue(result.getException() instanceof FirebaseAuthException);
        assertEquals("ERROR_OPERATION_NOT_ALLOWED",
                ((FirebaseAuthException) result.getException()).getErrorCode());
        // The whole preferences file must be empty afterwards, not just the email key.
        assertTrue(app.getSharedPreferences(AuthSessionHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }
}
