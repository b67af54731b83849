/*
 * Holds an effect's name, colour array and LED style in final fields; each argument must be
 * non-null, and the array is stored as passed.
 */
package app.model;

import app.style.LedStyleType;

import kotlin.jvm.internal.Intrinsics;

public final class EffectConfig {
    public final String name;
    public final int[] colors;
    public final LedStyleType style;

    public EffectConfig(String name, int[] colors, LedStyleType style) {
        Intrinsics.checkNotNullParameter(name, "nameEffect");
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(style, "styleEffect");
        this.name = name;
        this.colors = colors;
        this.style = style;
    }
}
