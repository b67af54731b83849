// A value that ItemComparator kind 8 orders by its own comparison b(other).
package P8;

public interface c_2 {
    int b(c_2 other);
}
