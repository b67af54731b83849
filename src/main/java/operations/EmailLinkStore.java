/*
 * A single shared session helper, reached through INSTANCE because the constructor is private.
 */
package operations;

import app.auth.util.AuthSessionHelper;

/** The email-link sign-in's stored session (AuthSessionHelper), as one shared instance. */
public final class EmailLinkStore extends AuthSessionHelper {
    public static final EmailLinkStore INSTANCE = new EmailLinkStore();

    private EmailLinkStore() {
    }
}
