package com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

/** What the theme editor's pages hold to reach the editor. */
public interface OnNewThemeListener {
    NewThemeActivity getActivity();
}
