/* Stand-in for Firebase Auth's user details (not served): id, email and name. */
package userdata;

public final class UserDetails {
    public final String uid;
    public final String email;
    public final String displayName;

    public UserDetails(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }
}
