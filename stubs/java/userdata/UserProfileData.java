/* Stand-in for Firebase Auth's signed-in user record (not served): its details and photo. No sign-in here yields one. */
package userdata;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;

public class UserProfileData extends FirebaseUser {
    public final UserDetails details;
    public final Uri photoUrl;

    public UserProfileData(UserDetails details, Uri photoUrl) {
        this.details = details;
        this.photoUrl = photoUrl;
    }

    @Override
    public String getUid() {
        return details.uid;
    }

    @Override
    public String getDisplayName() {
        return details.displayName;
    }

    @Override
    public String getEmail() {
        return details.email;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
