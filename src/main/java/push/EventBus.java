/*
 * Holds one ProviderFactory, fixed at construction, for code that reaches it through this object.
 */
package push;

import data.ProviderFactory;

/** The app-wide container the screens reach through App: it holds the billing repository. */
public final class EventBus {
    public final ProviderFactory factory;

    public EventBus(ProviderFactory factory) {
        this.factory = factory;
    }
}
