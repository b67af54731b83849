// Stands for the value animator of a com.airbnb.lottie.LottieDrawable (a private field there): its progress and frame range, read and set through the drawable.
package app.animation.value;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * Reads and writes go straight to the owning drawable; only minFrame is cached here.
 */
public final class ValueTimeline {
    private final LottieDrawable owner;
    /** The drawable's minimum frame, as last set on it. */
    public float minFrame;

    public ValueTimeline(LottieDrawable owner) {
        this.owner = owner;
    }

    public float getProgress() {
        return this.owner.getProgress();
    }

    /** Sets the frame range; the maximum frame keeps its fraction (set as a progress of the composition). */
    public void setFrameRange(float minFrame, float maxFrame) {
        // The int cast truncates toward zero, so 12.7 becomes frame 12.
        this.owner.setMinFrame((int) minFrame);
        LottieComposition composition = this.owner.getComposition();
        if (composition != null && composition.getDurationFrames() > 0) {
            // Sets the maximum as a fraction of the composition: start 0, 60 frames and maxFrame
            // 45 give progress 0.75. With no composition or zero duration, the maximum is left
            // unchanged.
            this.owner.setMaxProgress((maxFrame - composition.getStartFrame()) / composition.getDurationFrames());
        }
        this.minFrame = this.owner.getMinFrame();
    }
}
