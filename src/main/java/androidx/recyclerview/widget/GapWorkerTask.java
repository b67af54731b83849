// Stands for RecyclerView's GapWorker.Task, which the library keeps package-private (so code outside this
// package can't name it), with its fields under their library names.
package androidx.recyclerview.widget;

/**
 * Plain mutable record with no behaviour; its fields hold Java defaults (false, 0, null) until
 * assigned.
 */
public final class GapWorkerTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
    public int position;
}
