package app.animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.utils.MiscUtils;

/**
 * A progress fraction applied to an owning drawable, chosen by kind: 0 sets the minimum frame, 1
 * sets the progress, any other value sets the maximum frame.
 */
public final class ProgressTask implements Runnable {
    public final int kind;
    public final LottieDrawable owner;
    public final float value;

    public ProgressTask(LottieDrawable animationDrawable, float f, int i) {
        this.kind = i;
        this.owner = animationDrawable;
        this.value = f;
    }

    @Override
    public final void run() {
        int iRun = this.kind;
        float f = this.value;
        LottieDrawable animationDrawable = this.owner;
        // without a composition the drawable queues the call until one is set
        switch (iRun) {
            case 0:
                LottieComposition composition = animationDrawable.getComposition();
                if (composition == null) {
                    animationDrawable.setMinProgress(f);
                } else {
                    // Worked example: with startFrame 0, endFrame 120 and f 0.25, lerp gives 30.
                    // The cast truncates, so 0.26 gives 31.2 and then 31.
                    animationDrawable.setMinFrame((int) MiscUtils.lerp(composition.getStartFrame(), composition.getEndFrame(), f));
                }
                break;
            case 1:
                animationDrawable.setProgress(f);
                break;
            default:
                LottieComposition composition2 = animationDrawable.getComposition();
                if (composition2 == null) {
                    animationDrawable.setMaxProgress(f);
                } else {
                    // The maximum frame is not truncated, and the current minimum frame is kept as
                    // it is: the drawable sets the lerped frame on its own timeline.
                    animationDrawable.setMaxProgress(f);
                }
                break;
        }
    }
}
