/*
 * Applies a checkbox change from the keyboard settings screen to the preference chosen by kind,
 * then logs it through KeyboardSettingsFragment.notifySetting. Kinds 0 and 1 always write and log.
 * Kinds 2, 3 and all others act only when the new value differs from the stored one.
 */
package app.settings2;

import app.prefs.PreferenceChangeListener;

import com.android.inputmethod.keyboard.KeyboardLayoutSet;

public final class ToggleSettingListener implements PreferenceChangeListener {
    /**
     * Fixed at construction; bindListeners passes 0 to 4, one per settings row.
     */
    public final int kind;
    public final KeyboardSettingsFragment fragment;

    public ToggleSettingListener(KeyboardSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceChanged(boolean enabled) {
        int kind = this.kind;
        KeyboardSettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                fragment.preferences()
                        .putBoolean("key_show_number_row", enabled);
                KeyboardSettingsFragment.notifySetting(fragment, "config_key_number", enabled);
                return;
            }
            case 1: {
                fragment.preferences()
                        .putBoolean("key_show_special_symbol", enabled);
                // Runs after the write, so the keyboard layout set is notified only once the new
                // symbol setting is stored.
                KeyboardLayoutSet.onSettingsKeyboardChanged();
                KeyboardSettingsFragment.notifySetting(fragment, "config_key_symbol", enabled);
                return;
            }
            case 2: {
                // Compares with the stored value, defaulting to true as onResume does. An equal
                // value writes and logs nothing: stored true and enabled true returns at once.
                if (enabled != fragment.preferences().getBoolean("key_auto_cap", true)) {
                    fragment.preferences().putBoolean("key_auto_cap", enabled);
                    KeyboardSettingsFragment.notifySetting(fragment, "config_key_auto_caps", enabled);
                }
                return;
            }
            case 3: {
                if (enabled != fragment.preferences().getBoolean("key_double_space", true)) {
                    fragment.preferences().putBoolean("key_double_space", enabled);
                    KeyboardSettingsFragment.notifySetting(fragment, "config_key_double_space", enabled);
                }
                return;
            }
            // Any kind other than 0 to 3 lands here; bindListeners passes 4 for the popup row.
            default: {
                if (enabled != fragment.preferences().getBoolean("key_popup_press", true)) {
                    fragment.preferences().putBoolean("key_popup_press", enabled);
                    KeyboardSettingsFragment.notifySetting(fragment, "config_key_popup", enabled);
                }
                return;
            }
        }
    }
}
