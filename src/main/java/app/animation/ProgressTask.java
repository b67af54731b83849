/*
 * Applies a stored progress fraction to an AnimationDrawable when run. Kind 0 sets the minimum
 * frame, kind 1 sets progress directly, and any other kind sets the timeline's maximum frame. The
 * frame-based kinds turn the fraction into a frame by interpolating between the composition's
 * start and end frames. They therefore need a composition; without one they re-queue a copy of
 * themselves on the drawable's pendingTasks.
 */
package app.animation;

import com.airbnb.lottie.utils.MiscUtils;
import app.animation.value.ValueTimeline;

public final class ProgressTask implements PendingTask {
    public final int kind;
    public final AnimationDrawable owner;
    public final float value;

    public ProgressTask(AnimationDrawable animationDrawable, float f, int i) {
        this.kind = i;
        this.owner = animationDrawable;
        this.value = f;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        float f = this.value;
        AnimationDrawable animationDrawable = this.owner;
        // without a composition the task is queued until one is set
        switch (kind) {
            case 0:
                Composition composition = animationDrawable.composition;
                if (composition == null) {
                    animationDrawable.pendingTasks.add(new ProgressTask(animationDrawable, f, 0));
                } else {
                    // For example, with start frame 0, end frame 120 and f 0.25, lerp gives 30, so
                    // the minimum frame becomes 30; the int cast truncates any fraction.
                    animationDrawable.setMinFrame((int) MiscUtils.lerp(composition.startFrame, composition.endFrame, f));
                }
                break;
            case 1:
                animationDrawable.setProgress(f);
                break;
            default:
                Composition composition2 = animationDrawable.composition;
                if (composition2 == null) {
                    // The copy is queued with kind 2, which lands in this default branch again
                    // when it runs.
                    animationDrawable.pendingTasks.add(new ProgressTask(animationDrawable, f, 2));
                } else {
                    float maxFrame = MiscUtils.lerp(composition2.startFrame, composition2.endFrame, f);
                    ValueTimeline valueTimeline = animationDrawable.timeline;
                    valueTimeline.setFrameRange(valueTimeline.minFrame, maxFrame);
                }
                break;
        }
    }
}
