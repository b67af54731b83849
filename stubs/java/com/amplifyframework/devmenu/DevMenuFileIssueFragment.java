/*
 * Stand-in for Amplify's developer menu "file an issue" screen (not served; the app never opens the
 * developer menu). Its button handler onFileIssueClicked does nothing here.
 */
package com.amplifyframework.devmenu;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class DevMenuFileIssueFragment extends Fragment {
    /** The "file issue" button's handler; the stand-in files nothing. */
    public static void onFileIssueClicked(DevMenuFileIssueFragment fragment, Context context, View view) {
    }
}
