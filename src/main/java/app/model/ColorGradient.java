package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ColorGradient {
    public final int angle;
    public final int[] colors;
    public final int type;

    /**
     * The colors array must not be null. It is held as given and is not copied.
     */
    public ColorGradient(int type, int angle, int[] colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.type = type;
        this.angle = angle;
        this.colors = colors;
    }

    /** The gradient's colours (the shared click listener's name). */
    public int[] getBorderColors() {
        return colors;
    }

    /** A solid colour's value, which a type 3 item keeps in angle. */
    public int getColor() {
        return angle;
    }
}
