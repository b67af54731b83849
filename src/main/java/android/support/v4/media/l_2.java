package android.support.v4.media;

import android.view.View;

/**
 * View binding of the intro screen (and of the layouts of the same shape): the root and the views
 * found in it, in layout order.
 */
public final class l_2 {
    public final View a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public l_2(View root, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
