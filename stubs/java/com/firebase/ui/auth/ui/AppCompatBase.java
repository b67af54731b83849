/*
 * Stand-in for FirebaseUI's base sign-in activity (firebase-ui-auth is served but needs firebase-auth,
 * which is not; sign-in is always refused, so the app never shows FirebaseUI's screens).
 * switchFragment swaps in a fragment, as FirebaseUI's does in the container it is given.
 */
package com.firebase.ui.auth.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class AppCompatBase extends AppCompatActivity {
    /** Shows fragment in the content view under tag, optionally on the back stack. */
    public void switchFragment(Fragment fragment, String tag, boolean withTransition, boolean addToBackStack) {
        // withTransition is ignored here; FirebaseUI sets slide animations when it is true.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
