// Stands for DiffUtil's Diagonal, which the library keeps package-private (so code outside this package
// can't name it), with its fields under their library names.
package androidx.recyclerview.widget;

/**
 * Immutable: all three values are fixed at construction.
 */
public final class DiffUtilDiagonal {
    /**
     * Start position in the old list.
     */
    public final int x;
    /**
     * Start position in the new list.
     */
    public final int y;
    /**
     * Number of matching items from those starts.
     */
    public final int size;

    public DiffUtilDiagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
