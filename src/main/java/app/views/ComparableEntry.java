// A value that ItemComparator kind 8 orders by its own comparison compareTo(other).
package app.views;

public interface ComparableEntry {
    /**
     * The argument is the interface type, so entries of different classes can be compared
     * directly.
     */
    int compareTo(ComparableEntry other);
}
