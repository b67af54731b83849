/* Stand-in for a component library's lazy set (Firebase components, not served): providers wait in pending until holder, the set of values, exists. */
package app.deferred;

import app.provider.DeferredProvider;

import java.util.LinkedHashSet;
import java.util.Set;

public class DeferredQueue {
    public Set<Object> holder;
    public final Set<DeferredProvider> pending = new LinkedHashSet<>();
}
