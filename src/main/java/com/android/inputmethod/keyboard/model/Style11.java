/*
 * Immutable holder of an int array, a translate value captured at creation and an x/y position,
 * plus one derived distance computed against the live global translate setting.
 */
package com.android.inputmethod.keyboard.model;

import com.android.inputmethod.latin.settings.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Style11 {
    private final int[] arrCls;
    private final float currentTranslate;
    private final float x;
    private final float y;

    // Bits 4 and 8 of mask leave x and y at their default of 0.
    public Style11(int[] arrCls, float currentTranslate, float x, float y, int mask, DefaultConstructorMarker marker) {
        this(arrCls, currentTranslate, (mask & 4) != 0 ? 0.0f : x, (mask & 8) != 0 ? 0.0f : y);
    }

    public final int[] getArrCls() {
        return this.arrCls;
    }

    public final float getCurrentTranslate() {
        return this.currentTranslate;
    }

    /**
     * Subtracts the stored translate from the current global one and scales it by 2n/(2n-1), where
     * n is the array length. With 3 entries and a change of 10, the result is 6/5 * 10 = 12.
     */
    public final float getDisMoved() {
        float currentTranslate = Settings.Companion.getInstance().getMTranslate() - this.currentTranslate;
        int[] arrCls = this.arrCls;
        return (float) (arrCls.length * 2) / (arrCls.length * 2 - 1) * currentTranslate;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public Style11(int[] arrCls, float currentTranslate, float x, float y) {
        this.arrCls = arrCls;
        this.currentTranslate = currentTranslate;
        this.x = x;
        this.y = y;
    }

}
