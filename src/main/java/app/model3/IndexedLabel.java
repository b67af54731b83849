/*
 * Holder pairing a label and a value with an integer index, all set once in the constructor.
 */
package app.model3;

public final class IndexedLabel {
    public final String label;
    public final String value;
    public final int index;

    public IndexedLabel(String label, String value, int index) {
        this.label = label;
        this.value = value;
        this.index = index;
    }
}
