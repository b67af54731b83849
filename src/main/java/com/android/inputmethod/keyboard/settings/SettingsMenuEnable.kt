package com.android.inputmethod.keyboard.settings

/** Whether a tile shows on: SettingsMenu.Companion.getEnable as a property of the tile. */
val SettingsMenu.enable: Boolean
    get() = SettingsMenuState.isEnabled(this)
