// Stands for RecyclerView's GapWorker.Task: a = immediate, b = view velocity, c = distance to the item, d = the RecyclerView, e = the position.
package androidx.recyclerview.widget;

public final class F_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
    public int e;
}
