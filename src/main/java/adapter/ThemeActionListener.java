/*
 * The callbacks ThemeKeyboardViewAdapter makes for a tapped theme cell and for the create and shop
 * buttons of its actions row.
 */
package adapter;

import app.theme.ThemeStyle;

/** Taps on the theme panel: a theme, create a theme, the shop. */
public interface ThemeActionListener {
    void onClickThemKeyboard(ThemeStyle themeEntity);

    void onCreateTheme();

    void onShopTheme();
}
