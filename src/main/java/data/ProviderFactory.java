/*
 * Hands out the one BillingManager it was built with; every getter returns that same final field,
 * so all callers share one instance.
 */
package data;

import app.billing.BillingManager;

/** The billing repository: holds the app's one BillingManager for the screens' billing models. */
public final class ProviderFactory {
    public final BillingManager manager;

    public ProviderFactory(BillingManager manager) {
        this.manager = manager;
    }

    /** The same manager, as the billing runners read it (factory.target). */
    public BillingManager getTarget() {
        return manager;
    }

    public BillingManager getClient() {
        return manager;
    }
}
