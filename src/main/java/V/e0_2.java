// Stands for ViewCompat's static weak map from a view to its property animator; nothing here fills it.
package V;

import java.util.WeakHashMap;

public final class e0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private e0_2() {
    }
}
