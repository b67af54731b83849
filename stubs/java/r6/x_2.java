/* Stand-in for the Giphy SDK's grid item (not served): its type, its data (a Media for a GIF) and c, the columns it spans. */
package r6;

public final class x_2 {
    public final y_2 a;
    public final Object b;
    public final int c;

    public x_2(y_2 type, Object data, int spanCount) {
        this.a = type;
        this.b = data;
        this.c = spanCount;
    }
}
