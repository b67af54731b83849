// An entry that ItemComparator kind 3 orders by b, smaller first.
package j1;

public class f_2 {
    public int b;
}
