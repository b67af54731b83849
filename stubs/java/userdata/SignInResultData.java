/* Stand-in for Firebase Auth's sign-in result (not served): the user it signed in. No sign-in here yields one. */
package userdata;

import com.google.firebase.auth.FirebaseUser;

import credentials.SignInResult;

public class SignInResultData implements SignInResult {
    public final UserProfileData user;

    public SignInResultData(UserProfileData user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
