package T1;

import Y1.y_2;
import Y1.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fans out change notifications from three U1.i_2 sources, built from one config, to every
 * listener added through c().
 */
public final class w_2 implements d_2, U1.a_2 {

    public final boolean a;
    public final y_2 c;

    public final ArrayList b = new ArrayList();
    public final U1.i_2 d;
    public final U1.i_2 e;
    public final U1.i_2 f;

    public w_2(Z1.c_2 registry, z_2 config) {
        Objects.requireNonNull(config);
        this.a = config.e;
        this.c = config.a;

        this.d = (U1.i_2) config.b.a();
        this.e = (U1.i_2) config.c.a();
        this.f = (U1.i_2) config.d.a();

        // Each source is handed to the registry before this object subscribes to it.
        registry.f(d);
        registry.f(e);
        registry.f(f);

        d.a(this);
        e.a(this);
        f.a(this);
    }

    public void c(U1.a_2 listener) {
        this.b.add(listener);
    }

    @Override
    public void a() {
        int i = 0;
        // The size is read on every pass, so a listener added during dispatch is also called in
        // the same pass.
        while (i < this.b.size()) {
            ((U1.a_2) this.b.get(i)).a();
            ++i;
        }
    }

    @Override
    public void b(List before, List after) {}
}
