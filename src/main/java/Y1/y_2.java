// Stands for com.airbnb.lottie.model.content.ShapeTrimPath.Type.
package Y1;

public enum y_2 {
    SIMULTANEOUSLY,
    INDIVIDUALLY
}
