// Stands for com.airbnb.lottie.utils.MiscUtils (lerp).
package app.animation.value;

import com.airbnb.lottie.utils.MiscUtils;

public final class MathUtils {
    private MathUtils() {
    }

    public static float lerp(float a, float b, float fraction) {
        return MiscUtils.lerp(a, b, fraction);
    }
}
