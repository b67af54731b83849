/*
 * Stand-in for FirebaseUI's "trouble signing in" fragment (firebase-ui-auth is served, but not the
 * firebase-auth it needs; it shows nothing here).
 */
package com.firebase.ui.auth.ui.email;

import androidx.fragment.app.Fragment;

public class TroubleSigningInFragment extends Fragment {
}
