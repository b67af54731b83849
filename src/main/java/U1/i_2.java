// Stands for com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation (a = addUpdateListener).
package U1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class i_2 {
    public final BaseKeyframeAnimation<?, ?> animation;

    public i_2(BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    public void a(a_2 listener) {
        this.animation.addUpdateListener(listener);
    }
}
