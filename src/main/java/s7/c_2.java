// Stands for kotlin.jvm.internal.Intrinsics (u = checkNotNullParameter, y = compare).
package s7;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    private c_2() {
    }

    public static void u(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static int y(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
