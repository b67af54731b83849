/*
 * Builds start, end and offset keyframe animations from one trim path, hands them to the layer and
 * subscribes to all three. When any of them changes, every listener from addListener is told, in
 * the order added. It takes no part in drawing and keeps no sibling contents; besides the three
 * sources it only carries the trim path's name, type and hidden flag.
 */
package app.animation;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fans out change notifications from three BaseKeyframeAnimation sources, built from one trim
 * path, to every listener added through addListener().
 */
public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {

    public final boolean hidden;
    public final ShapeTrimPath.Type type;

    /**
     * A raw list, cast back to AnimationListener on dispatch; a listener added twice is called
     * twice per change.
     */
    public final ArrayList listeners = new ArrayList();
    public final BaseKeyframeAnimation startAnimation;
    public final BaseKeyframeAnimation endAnimation;
    public final BaseKeyframeAnimation offsetAnimation;
    public final String name;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        // Fails at once with NullPointerException when the trim path is null, before any field is
        // set.
        Objects.requireNonNull(trimPath);
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        this.name = trimPath.getName();

        this.startAnimation = trimPath.getStart().createAnimation();
        this.endAnimation = trimPath.getEnd().createAnimation();
        this.offsetAnimation = trimPath.getOffset().createAnimation();

        // Each source is handed to the layer before this object subscribes to it.
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);

        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        int i = 0;
        // The size is read on every pass, so a listener added during dispatch is also called in
        // the same pass.
        while (i < this.listeners.size()) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
            ++i;
        }
    }

    @Override
    public void setContents(List before, List after) {}

    /** The trim path's name, which Content asks for. */
    @Override
    public String getName() {
        return name;
    }
}
