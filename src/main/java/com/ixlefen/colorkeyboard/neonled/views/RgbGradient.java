/*
 * Produces a time-driven rainbow for views to paint with. The static phase and colorAt map uptime
 * to a share of the 3-second period and to a hue. An instance keeps one LinearGradient per view
 * width, shifts it by the phase on every frame, and keeps the view redrawing while it is shown.
 * Views call apply from onDraw, or currentColor when they tint. Both read the same clock, so all
 * callers stay in step.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

/**
 * The moving colour gradient of the RGB and LED views: a horizontal rainbow shader that slides
 * along the view once per period, set on a paint in onDraw.
 */
public final class RgbGradient {
    /**
     * Red at both ends makes the last colour meet the first, so the repeated pattern has no
     * visible seam.
     */
    public static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    public static final long PERIOD_MS = 3000L;

    private final View view;
    private final Matrix matrix = new Matrix();
    private LinearGradient shader;
    private int width;

    public RgbGradient(View view) {
        this.view = view;
    }

    /** Share of the period passed at this time, 0 (inclusive) to 1 (exclusive). */
    public static float phase(long timeMs) {
        // Example: 4500 ms gives 1500 / 3000 = 0.5.
        return (timeMs % PERIOD_MS) / (float) PERIOD_MS;
    }

    /** The colour at the left edge for this time: the hue turns once per period. */
    public static int colorAt(long timeMs) {
        return Color.HSVToColor(new float[]{phase(timeMs) * 360f, 1f, 1f});
    }

    /** Sets this frame's shader on the paint and asks for the next frame. */
    public void apply(Paint paint) {
        int w = view.getWidth();
        // Before layout the width is 0, so nothing is set and the paint keeps whatever shader it
        // already had.
        if (w <= 0) {
            return;
        }
        // The shader's end points are in pixels, so it is rebuilt only on the first frame or when
        // the width changed; otherwise the same object is reused and only its matrix moves.
        if (shader == null || w != width) {
            width = w;
            shader = new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.MIRROR);
        }
        // MIRROR repeats the pattern every 2w pixels, forward then reversed, so shifting by phase
        // × 2w moves one whole repeat per period and the end of a period matches its start; for
        // example, w = 400 at phase 0.25 shifts 200 px.
        matrix.setTranslate(phase(SystemClock.uptimeMillis()) * 2 * w, 0);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Asking for the next frame only while shown ends the loop for hidden views; the next
        // onDraw starts it again.
        if (view.isShown()) {
            view.postInvalidateOnAnimation();
        }
    }

    /** The current colour, for views that tint rather than shade. */
    public int currentColor() {
        if (view.isShown()) {
            view.postInvalidateOnAnimation();
        }
        return colorAt(SystemClock.uptimeMillis());
    }
}
