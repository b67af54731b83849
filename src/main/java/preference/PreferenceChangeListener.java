/*
 * Callback that receives a box's new checked state after a change.
 */
package preference;

/** Hears a PreferenceView's check box change through the user. */
public interface PreferenceChangeListener {
    void onCheckedChange(boolean checked);
}
