// Stands for the layer of a com.airbnb.lottie.LottieDrawable that takes the drawable's progress.
package app.animation.layer;

public interface FrameListener {
    void setProgress(float progress);
}
