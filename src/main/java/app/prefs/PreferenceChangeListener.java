/*
 * The same adapter as the settings-tab listener: the base onCheckedChange is passed on to
 * onPreferenceChanged, the one method an implementer writes.
 */
package app.prefs;

/** A PreferenceView check-box listener as the key settings toggles name it (onPreferenceChanged). */
public interface PreferenceChangeListener extends preference.PreferenceChangeListener {
    void onPreferenceChanged(boolean enabled);

    @Override
    default void onCheckedChange(boolean checked) {
        onPreferenceChanged(checked);
    }
}
