/*
 * Preference listener that stores a switch's new state under a key chosen by id and then logs a
 * matching settings event carrying that state as enable. Ids 0, 1 and 2 cover the swipe,
 * suggestion and correction switches; any other id writes key_voice_input.
 */
package app.settings;

import android.os.Bundle;

import app.preference.PreferenceChangeListener;

import settings.SettingsFragment;

public final class SwitchListener implements PreferenceChangeListener {
    /**
     * Only 0, 1 and 2 are distinct; every other value falls to the voice-input branch.
     */
    public final int id;
    public final SettingsFragment fragment;

    public SwitchListener(SettingsFragment settingsFragment, int id) {
        this.id = id;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(boolean enabled) {
        switch (this.id) {
            case 0: {
                // The preference is written before logging, so the stored value is set even if
                // logging throws.
                this.fragment.getPreferences().putBoolean("key_swipe_smart", enabled);
                Bundle bundle = new Bundle();
                bundle.putBoolean("enable", enabled);
                this.fragment.logEvent("action_setting_swipe", bundle);
                return;
            }
            case 1: {
                this.fragment.getPreferences().putBoolean("key_correct_suggest", enabled);
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("enable", enabled);
                this.fragment.logEvent("action_setting_suggestion", bundle2);
                return;
            }
            case 2: {
                this.fragment.getPreferences().putBoolean("key_auto_correct", enabled);
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("enable", enabled);
                this.fragment.logEvent("action_setting_correction", bundle3);
                return;
            }
            default: {
                this.fragment.getPreferences().putBoolean("key_voice_input", enabled);
                Bundle bundle4 = new Bundle();
                bundle4.putBoolean("enable", enabled);
                this.fragment.logEvent("action_setting_voice", bundle4);
                return;
            }
        }
    }
}
