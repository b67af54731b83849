/*
 * Passes the base onCheckedChange on to onChanged, so an implementer writes only onChanged.
 */
package app.preference;

/** A PreferenceView check-box listener as the settings tab's switches name it (onChanged). */
public interface PreferenceChangeListener extends preference.PreferenceChangeListener {
    void onChanged(boolean enabled);

    @Override
    default void onCheckedChange(boolean checked) {
        onChanged(checked);
    }
}
