// Stands for com.airbnb.lottie.animation.content.Content (b = setContents).
package T1;

import java.util.List;

public interface d_2 {
    void b(List contentsBefore, List contentsAfter);
}
