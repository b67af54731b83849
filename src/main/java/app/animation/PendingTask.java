// A call on an AnimationDrawable that waits in its pendingTasks until a composition is set.
package app.animation;

public interface PendingTask extends Runnable {
}
