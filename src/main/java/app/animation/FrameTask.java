/*
 * Defers one frame change on a LottieDrawable until run() is called. Kind 0 sets the current
 * frame, kind 1 the maximum frame, and any other kind the minimum frame, always to the stored
 * frame number.
 */
package app.animation;

import com.airbnb.lottie.LottieDrawable;

public final class FrameTask implements PendingTask {
    public final int frame;
    public final int kind;
    public final LottieDrawable owner;

    public FrameTask(LottieDrawable lottieDrawable, int i, int i2) {
        this.kind = i2;
        this.owner = lottieDrawable;
        this.frame = i;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = this.frame;
        LottieDrawable lottieDrawable = this.owner;
        switch (kind) {
            case 0:
                lottieDrawable.setFrame(i);
                break;
            case 1:
                lottieDrawable.setMaxFrame(i);
                break;
            default:
                lottieDrawable.setMinFrame(i);
                break;
        }
    }
}
