// Stands for com.airbnb.lottie.model.layer.BaseLayer (f = addAnimation).
package Z1;

import com.airbnb.lottie.model.layer.BaseLayer;

import U1.i_2;

public class c_2 {
    public final BaseLayer layer;

    public c_2(BaseLayer layer) {
        this.layer = layer;
    }

    public void f(i_2 animation) {
        this.layer.addAnimation(animation.animation);
    }
}
