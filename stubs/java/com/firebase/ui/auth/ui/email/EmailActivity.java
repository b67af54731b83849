/*
 * Stand-in for FirebaseUI's email sign-in activity (firebase-ui-auth is served, but not the
 * firebase-auth it needs; never started by the app).
 */
package com.firebase.ui.auth.ui.email;

import com.firebase.ui.auth.ui.AppCompatBase;

public class EmailActivity extends AppCompatBase {
}
