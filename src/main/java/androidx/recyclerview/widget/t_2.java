// Stands for DiffUtil's Diagonal: a = x, b = y, c = size.
package androidx.recyclerview.widget;

public final class t_2 {
    public final int a;
    public final int b;
    public final int c;

    public t_2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
