// Stands for the frame range of a com.airbnb.lottie.LottieComposition, whose startFrame and endFrame fields are private.
package app.animation;

import com.airbnb.lottie.LottieComposition;

/**
 * A snapshot: both frames are read once at construction, so later changes to the source are not
 * seen.
 */
public final class Composition {
    public final LottieComposition source;
    public final float startFrame;
    public final float endFrame;

    /**
     * source must not be null, because its getters are called here.
     */
    public Composition(LottieComposition source) {
        this.source = source;
        this.startFrame = source.getStartFrame();
        this.endFrame = source.getEndFrame();
    }
}
