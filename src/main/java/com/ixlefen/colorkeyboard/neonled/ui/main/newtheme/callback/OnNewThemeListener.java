/*
 * Lets the theme editor's pages change the shared draft theme in
 * NewThemeActivity.currentThemeEntity and then ask the editor to redraw its preview. Implementers
 * supply only getActivity; the default methods do the rest.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

/** What the theme editor's pages hold to reach the editor. */
public interface OnNewThemeListener {
    NewThemeActivity getActivity();

    /** A font picked on the font page: the draft takes it and the preview redraws. */
    default void onFontSelected(String font) {
        // Picking the font already in use changes nothing and skips the redraw.
        if (!font.equals(NewThemeActivity.currentThemeEntity().getFontLabel())) {
            NewThemeActivity.currentThemeEntity().setFontLabel(font);
            getActivity().refreshPreview(false);
        }
    }

    /** A solid colour picked for the background: the draft takes it and the preview redraws. */
    default void onColorSelected(String color) {
        // The type is set before the background so the string is read as a colour, even if the
        // draft had an image background.
        NewThemeActivity.currentThemeEntity().setBackgroundTypeName(app.style.BackgroundType.COLOR.toString());
        NewThemeActivity.currentThemeEntity().setBackground(color);
        getActivity().refreshPreview(false);
    }
}
