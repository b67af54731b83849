/*
 * Immutable menu entry made of an id, a title and two icon resource ids, with a companion that
 * decides from the live settings whether an entry shows as enabled. Ids 1 to 3 follow the sound,
 * vibration and number-row flags; any other id is always enabled.
 */
package com.android.inputmethod.keyboard.settings;

import com.android.inputmethod.latin.settings.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsMenu {

    public static final Companion Companion = new Companion(null);

    public static final int ID_CREATE_THEME = 0;
    public static final int ID_SOUND = 1;
    public static final int ID_VIBRATION = 2;
    public static final int ID_NUMBER_ONE = 3;
    public static final int ID_NOTE = 4;
    public static final int ID_LAYOUT = 5;
    public static final int ID_LANGUAGE = 6;
    public static final int ID_MORE = 7;
    /**
     * Fetched once when the class loads. getEnable calls getCurrent() on it each time, so it sees
     * settings that change later.
     */
    private static final Settings mSettings = Settings.Companion.getInstance();
    private final int id;
    private final int iconDisable;
    private final int iconEnable;
    private final String title;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Reads the flag for the entry's id at call time, so the same menu can report differently
         * after settings change. For example, an entry with id 2 follows the vibration setting.
         */
        public final boolean getEnable(SettingsMenu menu) {
            boolean menuEnabled;
            switch (menu.getId()) {
                case SettingsMenu.ID_NUMBER_ONE:
                    menuEnabled = SettingsMenu.mSettings.getCurrent().mShowsNumberRow;
                    break;
                case SettingsMenu.ID_VIBRATION:
                    menuEnabled = (SettingsMenu.mSettings.getCurrent().mVibrateOn);
                    break;
                case SettingsMenu.ID_SOUND:
                    menuEnabled = (SettingsMenu.mSettings.getCurrent().mSoundOn);
                    break;
                default:
                    menuEnabled = true;
                    break;
            }
            return menuEnabled;
        }
    }

    /**
     * Mask 15 sets all four default bits, so the passed zeros and null are ignored and every field
     * takes its default.
     */
    public SettingsMenu() {
        this(0, null, 0, 0, 15, null);
    }

    public final int getIconDisable() {
        return this.iconDisable;
    }

    public final int getIconEnable() {
        return this.iconEnable;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    // Each set bit of i replaces the matching argument with its default.
    public SettingsMenu(int id, String title, int iconEnable, int iconDisable, int i, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given id and icons and replaces only the title with its
        // default.
        this((i & 1) != 0 ? 0 : id, (i & 2) != 0 ? "" : title, (i & 4) != 0 ? 0 : iconEnable, (i & 8) != 0 ? 0 : iconDisable);
    }

    public SettingsMenu(int id, String title, int iconEnable, int iconDisable) {
        this.id = id;
        this.title = title;
        this.iconEnable = iconEnable;
        this.iconDisable = iconDisable;
    }

}
