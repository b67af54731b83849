/*
 * A Runnable that a view queues to run after layout, when getWidth and getHeight hold real sizes.
 * Only kind 20 has work, and a wrong kind throws when it runs, not when it is built.
 */
package tasks;

import android.graphics.Path;

import com.cyriren.iother.ICircleView;

/** Work a view posts to run once it is laid out; kind picks the work and the target's type. */
public final class ViewPostTask implements Runnable {
    public final Object target;
    public final int kind;

    /** Kind 20: an ICircleView's clip path, a rounded rectangle of its size and corner radius. */
    public ViewPostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                ICircleView view = (ICircleView) target;
                // The rectangle is in the view's own coordinates. For example, a 200×100 view with
                // radius 16 gets a 200×100 rectangle with 16-pixel corners.
                view.bounds.set(0f, 0f, view.getWidth(), view.getHeight());
                // Clearing the path first keeps repeated runs from stacking shapes.
                view.path.reset();
                view.path.addRoundRect(view.bounds, view.cornerRadius, view.cornerRadius, Path.Direction.CW);
                view.invalidate();
                return;
            }
            default:
                throw new IllegalArgumentException("No view task of kind " + kind);
        }
    }
}
