/*
 * Lets Java code ask whether a SettingsMenu tile is on, by forwarding to the Kotlin companion's
 * getEnable.
 */
package com.android.inputmethod.keyboard.settings;

/** Reaches SettingsMenu's Companion object (Kotlin reads that name as the nested class). */
final class SettingsMenuState {
    private SettingsMenuState() {
    }

    static boolean isEnabled(SettingsMenu menu) {
        return SettingsMenu.Companion.getEnable(menu);
    }
}
