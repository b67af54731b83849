// Stands for com.airbnb.lottie.model.content.ShapeTrimPath: a = type, b/c/d = start/end/offset, e = hidden.
package Y1;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import U1.i_2;

public final class z_2 {
    public final y_2 a;
    public final Value b;
    public final Value c;
    public final Value d;
    public final boolean e;

    public z_2(ShapeTrimPath path) {
        this.a = y_2.valueOf(path.getType().name());
        this.b = new Value(path.getStart());
        this.c = new Value(path.getEnd());
        this.d = new Value(path.getOffset());
        this.e = path.isHidden();
    }

    /** Stands for AnimatableFloatValue (a = createAnimation). */
    public static final class Value {
        private final AnimatableFloatValue value;

        public Value(AnimatableFloatValue value) {
            this.value = value;
        }

        public i_2 a() {
            return new i_2(this.value.createAnimation());
        }
    }
}
