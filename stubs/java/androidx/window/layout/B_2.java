/* Stand-in for Jetpack WindowManager's layout-info listener holder (not served): c is the consumer given each new J_2. */
package androidx.window.layout;

import androidx.core.util.Consumer;

public final class B_2 {
    public final Consumer<J_2> c;

    public B_2(Consumer<J_2> c) {
        this.c = c;
    }
}
