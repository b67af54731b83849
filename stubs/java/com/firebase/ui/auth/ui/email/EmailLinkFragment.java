/*
 * Stand-in for FirebaseUI's email-link step (its firebase-auth dependency is not served) whose
 * "trouble signing in" link the app's click listener handles: listener is the EmailActivity that
 * hosts it.
 */
package com.firebase.ui.auth.ui.email;

public final class EmailLinkFragment {
    public EmailActivity listener;
}
