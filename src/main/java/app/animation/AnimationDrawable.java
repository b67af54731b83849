// Stands for com.airbnb.lottie.LottieDrawable, with the state that ProgressTask and RenderTask read: the
// composition, queued tasks, animator, lock, layer and main-thread handler that LottieDrawable keeps private.
package app.animation;

import android.os.Handler;

import app.animation.value.ValueTimeline;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

/**
 * Keeps two extra copies of state in step with LottieDrawable: composition copies the set
 * composition's frame range, and timeline.minFrame copies getMinFrame after each call that can
 * change it.
 */
public class AnimationDrawable extends LottieDrawable {
    /** Whether a progress push (RenderTask kind 0), which may run off the main thread, invalidates through the main looper. */
    public static boolean invalidateOnMainThread = true;

    /** The frame range of the set composition, or null while none is set. */
    public Composition composition;
    /** Tasks queued while no composition is set; they run once one is set. */
    public final ArrayList<PendingTask> pendingTasks = new ArrayList<>();
    /**
     * Reads progress through this drawable; each override below copies the new minimum frame into
     * it.
     */
    public final ValueTimeline timeline = new ValueTimeline(this);
    /** Held while progress is pushed to the composition layer. */
    public final Semaphore progressLock = new Semaphore(1);
    /** Receives the timeline's progress on a push; none by default. */
    public CompositionLayer compositionLayer;
    /** Set by a caller whose progress pushes must also redraw the drawable. */
    public boolean needsInvalidate;
    public Handler mainHandler;
    public RenderTask invalidateTask;

    @Override
    public boolean setComposition(LottieComposition lottieComposition) {
        // The super call runs first, so getMinFrame below already reflects the new composition.
        boolean changed = super.setComposition(lottieComposition);
        this.composition = lottieComposition == null ? null : new Composition(lottieComposition);
        this.timeline.minFrame = getMinFrame();
        // Queued tasks run only once a composition is present; with null they stay queued.
        if (this.composition != null) {
            // The list is copied and cleared before the tasks run. A task that queues itself again
            // lands in the fresh list, not the one being iterated, and runs on the next
            // composition.
            ArrayList<PendingTask> queued = new ArrayList<>(this.pendingTasks);
            this.pendingTasks.clear();
            for (PendingTask task : queued) {
                task.run();
            }
        }
        return changed;
    }

    @Override
    public void clearComposition() {
        super.clearComposition();
        // Cleared after the super call, which leaves composition null, as on a drawable never
        // given one.
        this.composition = null;
    }

    @Override
    public void setMinFrame(int minFrame) {
        super.setMinFrame(minFrame);
        // Read back through getMinFrame rather than taken from the argument, so the copy matches
        // what the drawable reports.
        this.timeline.minFrame = getMinFrame();
    }

    @Override
    public void setMinAndMaxFrame(int minFrame, int maxFrame) {
        super.setMinAndMaxFrame(minFrame, maxFrame);
        this.timeline.minFrame = getMinFrame();
    }
}
