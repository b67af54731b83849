/*
 * Stand-in for the FirebaseUI email step (not served) whose "trouble signing in" link the app's
 * click listener handles: g is the EmailActivity that hosts it.
 */
package S5;

import com.firebase.ui.auth.ui.email.EmailActivity;

public final class i_2 {
    public EmailActivity g;
}
