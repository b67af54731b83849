// A call on a Lottie drawable that waits in an AnimationDrawable's pendingTasks until a composition is set.
package app.animation;

/**
 * AnimationDrawable.setComposition runs each queued task once, in queue order, when given a
 * non-null composition.
 */
public interface PendingTask extends Runnable {
}
