/*
 * Stand-in for FirebaseUI's email-link step (firebase-ui-auth is served, but not the firebase-auth
 * it needs) whose "trouble signing in" link the app's click listener handles: listener is the
 * EmailActivity that hosts it.
 */
package com.firebase.ui.auth.ui.email;

public final class EmailLinkFragment {
    public EmailActivity listener;
}
