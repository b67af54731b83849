/*
 * Wraps common view chores so screens, Java ones included, can pass Kotlin lambdas as click
 * actions and get the same visibility, sound, animation and keyboard behaviour. Several methods
 * are aliases that forward to one implementation, so a change there applies under every name.
 */
package com.ixlefen.colorkeyboard.neonled.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small helpers for views: visibility, click handlers, click feedback, the soft keyboard. */
public final class ViewUtils {
    /** A safe click ignores taps on the same view closer than this to the last one it took. */
    public static final long SAFE_CLICK_INTERVAL_MS = 600L;

    private ViewUtils() {
    }

    /** VISIBLE when visible, else GONE. */
    public static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no room in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void viewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** A tap runs the action with the view. */
    public static void setClickListener(View view, Function1<? super View, Unit> action) {
        // The Unit the action returns is dropped; the listener only runs it.
        view.setOnClickListener(action::invoke);
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        setClickListener(view, action);
    }

    public static void onClick(View view, Function1<? super View, Unit> action) {
        setClickListener(view, action);
    }

    /** A tap runs the action, but a second tap within SAFE_CLICK_INTERVAL_MS is ignored. */
    public static void setOnSafeClick(View view, Function1<? super View, Unit> action) {
        // Held in an array so the lambda can update it. Starting at minus the interval lets the
        // first tap through, since now minus that value is at least the interval. Each call gets
        // its own array, so views do not share a timer.
        long[] last = {-SAFE_CLICK_INTERVAL_MS};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            // Only taps that run move last, so the window counts from the last run. Taps at 1000,
            // 1400 and 1650 ms run, are skipped, then run, as 400 < 600 and 650 ≥ 600. Uptime does
            // not follow the wall clock, so changing the system time does not affect the window.
            if (now - last[0] < SAFE_CLICK_INTERVAL_MS) {
                return;
            }
            last[0] = now;
            action.invoke(v);
        });
    }

    /** The click sound of a tap handled in code. */
    public static void onViewClicked(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    /** A short press-in and back, to show a tap. */
    public static void animateClick(View view) {
        // Cancelling first means a tap during the animation restarts it from 0.95, rather than two
        // animations fighting over the scale.
        view.animate().cancel();
        view.setScaleX(0.95f);
        view.setScaleY(0.95f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
    }

    /** Closes the soft keyboard that edits in the view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service there is nothing to close, so the call is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
