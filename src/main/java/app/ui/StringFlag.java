/*
 * Immutable pair of a string value and a boolean flag.
 */
package app.ui;

public final class StringFlag {
    public final String value;
    public final boolean enabled;

    public StringFlag(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
