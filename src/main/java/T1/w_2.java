package T1;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fans out change notifications from three U1.i_2 sources, built from one config, to every
 * listener added through c().
 */
public final class w_2 implements Content, BaseKeyframeAnimation.AnimationListener {

    public final boolean a;
    public final ShapeTrimPath.Type c;
    public final String name;

    public final ArrayList b = new ArrayList();
    public final BaseKeyframeAnimation d;
    public final BaseKeyframeAnimation e;
    public final BaseKeyframeAnimation f;

    public w_2(BaseLayer registry, ShapeTrimPath config) {
        Objects.requireNonNull(config);
        this.a = config.isHidden();
        this.c = config.getType();
        this.name = config.getName();

        this.d = config.getStart().createAnimation();
        this.e = config.getEnd().createAnimation();
        this.f = config.getOffset().createAnimation();

        // Each source is handed to the registry before this object subscribes to it.
        registry.addAnimation(d);
        registry.addAnimation(e);
        registry.addAnimation(f);

        d.addUpdateListener(this);
        e.addUpdateListener(this);
        f.addUpdateListener(this);
    }

    public void c(BaseKeyframeAnimation.AnimationListener listener) {
        this.b.add(listener);
    }

    @Override
    public void onValueChanged() {
        int i = 0;
        // The size is read on every pass, so a listener added during dispatch is also called in
        // the same pass.
        while (i < this.b.size()) {
            ((BaseKeyframeAnimation.AnimationListener) this.b.get(i)).onValueChanged();
            ++i;
        }
    }

    @Override
    public void setContents(List before, List after) {}

    @Override
    public String getName() {
        return this.name;
    }
}
