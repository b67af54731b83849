// Stands for com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener (a = onValueChanged).
package U1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface a_2 extends BaseKeyframeAnimation.AnimationListener {
    void a();

    @Override
    default void onValueChanged() {
        a();
    }
}
