/* Stand-in for a component library's deferred provider holder (Firebase components, not served): state is EMPTY until one provider arrives, listener awaits it. */
package app.deferred;

import app.provider.DeferredProvider;

public class DeferredHolder {
    public static final Object EMPTY = new Object();

    public interface Listener {
        void onProvided(DeferredProvider provider);
    }

    public Object state = EMPTY;
    public Listener listener;
}
