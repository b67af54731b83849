/*
 * Each get() builds a ForwardingFuture whose delegate comes from the current supplier, or none
 * when the supplier is null. It records the future in a set with weak keys, so entries vanish once
 * nothing else refers to the future.
 */
package app.future;

import com.facebook.common.internal.Supplier;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakFutureFactory implements Supplier {
    public Supplier supplier = null;
    public final Set trackedFutures = Collections.newSetFromMap(new WeakHashMap());

    @Override // com.facebook.common.internal.Supplier
    public final Object get() {
        ForwardingFuture forwardingFuture = new ForwardingFuture();
        forwardingFuture.delegate = null;
        forwardingFuture.setDelegate(this.supplier);
        this.trackedFutures.add(forwardingFuture);
        return forwardingFuture;
    }
}
