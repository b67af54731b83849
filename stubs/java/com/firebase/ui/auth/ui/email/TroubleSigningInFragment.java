/* Stand-in for FirebaseUI's "trouble signing in" fragment (not served; it shows nothing here). */
package com.firebase.ui.auth.ui.email;

import androidx.fragment.app.Fragment;

public class TroubleSigningInFragment extends Fragment {
}
