/*
 * Draws eight dots on a circle, each with a hue offset along the RGB cycle, and a bright head that
 * goes round once a second; the view redraws itself every frame while shown. Visibility is run
 * through public fields. delayedShow and delayedHide are Runnables posted by outside code or by
 * hide, the posted flags record what is pending, and dismissed blocks a late show. hide and the
 * detach hook cancel pending work.
 */
package com.ixlefen.colorkeyboard.neonled.views.loadingindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.views.RgbGradient;

/**
 * A busy indicator: a ring of dots turning in the RGB colours. Like ContentLoadingProgressBar, a
 * show waits for delayedShow and a hide keeps it on screen at least MIN_SHOW_TIME once shown, so
 * it does not flash. The screen drives the show through the public fields; hide() ends it.
 */
public class LoadingIndicatorView extends View {
    public static final long MIN_SHOW_TIME = 500L;
    private static final int DOTS = 8;
    private static final long TURN_MS = 1000L;

    /** When it was last shown, or -1 if not shown since the last reset. */
    public long startTime = -1L;
    /**
     * True while delayedHide is posted, so hide posts it only once.
     */
    public boolean postedHide;
    public boolean postedShow;
    /**
     * Set by hide, after which a delayedShow that still runs does nothing; no code here clears it.
     */
    public boolean dismissed;
    public final Runnable delayedHide = () -> {
        postedHide = false;
        startTime = -1L;
        setVisibility(GONE);
    };
    /**
     * Stamps startTime so that a later hide can measure how long the view has been visible.
     */
    public final Runnable delayedShow = () -> {
        postedShow = false;
        if (!dismissed) {
            startTime = SystemClock.uptimeMillis();
            setVisibility(VISIBLE);
        }
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingIndicatorView(Context context) {
        super(context);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides now, or once it has been shown MIN_SHOW_TIME; a pending show is dropped. */
    public void hide() {
        dismissed = true;
        removeCallbacks(delayedShow);
        postedShow = false;
        // With startTime at -1 this difference means nothing, which is why the -1 test comes
        // first.
        long shownFor = SystemClock.uptimeMillis() - startTime;
        if (startTime == -1L || shownFor >= MIN_SHOW_TIME) {
            setVisibility(GONE);
        } else if (!postedHide) {
            // Waits out the rest of the minimum; for example, shown 200 ms ago gives a 300 ms
            // delay.
            postDelayed(delayedHide, MIN_SHOW_TIME - shownFor);
            postedHide = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending runnables are dropped with the window, and clearing the flags lets the next
        // attach post again.
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        postedHide = false;
        postedShow = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The dot radius is a sixth of the half-size and the ring is pulled in by one dot so the
        // dots stay inside the view; for example, a 120 px square gives cx 60, dot 10 and ring
        // radius 50.
        float dot = Math.min(cx, cy) / 6f;
        float radius = Math.min(cx, cy) - dot;
        long now = SystemClock.uptimeMillis();
        // The index of the lit dot; for example, 1375 ms gives 375 × 8 / 1000 = 3.
        int head = (int) ((now % TURN_MS) * DOTS / TURN_MS);
        for (int i = 0; i < DOTS; i++) {
            // Angle 0 is at the top and grows clockwise, because x uses sin and y subtracts cos.
            double angle = 2 * Math.PI * i / DOTS;
            // Each dot is an eighth of the period ahead in hue, that is 375 ms of 3000, so the
            // ring shows the whole spectrum while it shifts over time.
            paint.setColor(RgbGradient.colorAt(now + i * RgbGradient.PERIOD_MS / DOTS));
            // Alpha falls by 25 per step behind the head: 255 at the head, 230 at the index one
            // lower, down to 80 seven steps back. Adding DOTS keeps the modulo from going
            // negative.
            paint.setAlpha(255 - ((head - i + DOTS) % DOTS) * 200 / DOTS);
            canvas.drawCircle(cx + (float) (radius * Math.sin(angle)), cy - (float) (radius * Math.cos(angle)), dot, paint);
        }
        // Stops the frame loop once the view is hidden.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
