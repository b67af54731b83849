/*
 * Holds a fixed pair of an option's key and the label shown for it.
 */
package entities;

/** An option of a list: its key and the label shown. */
public class OptionEntity {
    public final String key;
    public final String label;

    public OptionEntity(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
