/* Stand-in for Firebase Auth's email provider (not served): builds the credential of a sign-in link. Signing in with it is refused like every sign-in here. */
package providers;

import credentials.EmailCredential;

public final class EmailLinkCredentials {
    private EmailLinkCredentials() {
    }

    public static EmailCredential create(String email, String emailLink) {
        return new EmailCredential(email, null, null, emailLink, false);
    }
}
