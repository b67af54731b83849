// An entry that ItemComparator kind 3 orders by order, smaller first.
package app.views;

public class OrderedEntry {
    /**
     * order is public and mutable, so changing it after a sort leaves a list out of order until it
     * is sorted again.
     */
    public int order;
}
