/*
 * An immutable profile record. Every field is final and set once, in the constructor's order.
 */
package authdata;

import android.net.Uri;

/** A signed-in user as a sign-in flow reports it: the provider it signed in with and its profile. */
public final class AuthUser {
    /**
     * providerId names the sign-in provider, for example "google.com" or "password".
     */
    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String name;
    public final Uri photoUri;

    public AuthUser(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }
}
