package app.animation;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Invalidates an owning drawable through its callback. The drawable pushes its progress to its
 * layers itself, so every kind invalidates.
 */
public final class RenderTask implements Runnable {
    public final int kind;
    public final LottieDrawable owner;

    public RenderTask(LottieDrawable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int iRun = this.kind;
        LottieDrawable animationDrawable = this.owner;
        switch (iRun) {
            default:
                Drawable.Callback callback = animationDrawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(animationDrawable);
                }
                break;
        }
    }
}
