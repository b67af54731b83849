package app.animation;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

/**
 * Runs one of two jobs on an owning drawable, chosen by kind: 0 pushes timeline progress to the
 * composition layer, any other value invalidates the drawable.
 */
public final class RenderTask implements Runnable {
    public final int kind;
    public final AnimationDrawable owner;

    public RenderTask(AnimationDrawable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AnimationDrawable animationDrawable = this.owner;
        // kind 0 pushes the current progress to the layer, any other kind invalidates the drawable
        switch (kind) {
            case 0:
                // The semaphore keeps this progress push from overlapping other holders of
                // progressLock on the same drawable.
                Semaphore semaphore = animationDrawable.progressLock;
                CompositionLayer compositionLayer = animationDrawable.compositionLayer;
                if (compositionLayer != null) {
                    try {
                        semaphore.acquire();
                        compositionLayer.setProgress(animationDrawable.timeline.getProgress());
                        if (AnimationDrawable.invalidateOnMainThread && animationDrawable.needsInvalidate) {
                            // The main-thread handler and its kind-1 task are created once and
                            // reused for every later push.
                            if (animationDrawable.mainHandler == null) {
                                animationDrawable.mainHandler = new Handler(Looper.getMainLooper());
                                animationDrawable.invalidateTask = new RenderTask(animationDrawable, 1);
                            }
                            // The invalidate is posted to the main looper rather than run here,
                            // since this task may run on another thread.
                            animationDrawable.mainHandler.post(animationDrawable.invalidateTask);
                        }
                    } catch (InterruptedException e) {
                        // Interrupted before the permit was taken: there is none to give back.
                        return;
                    } catch (Throwable th) {
                        semaphore.release();
                        throw th;
                    }
                    semaphore.release();
                    break;
                }
                break;
            default:
                Drawable.Callback callback = animationDrawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(animationDrawable);
                }
                break;
        }
    }
}
