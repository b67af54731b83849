// Stands for kotlin.collections.CollectionsKt (k0 = addAll(collection, array)).
package la;

import java.util.Collection;

public final class l_2 {
    private l_2() {
    }

    public static boolean k0(Collection collection, Object[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
