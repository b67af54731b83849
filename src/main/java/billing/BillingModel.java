/*
 * A ViewModel that holds the shared billing repository, so the repository survives configuration
 * changes.
 */
package billing;

import androidx.lifecycle.ViewModel;

import data.ProviderFactory;

/** A screen's view of billing: the shared repository, whose manager publishes the purchase states. */
public final class BillingModel extends ViewModel {
    public final ProviderFactory repository;

    public BillingModel(ProviderFactory repository) {
        this.repository = repository;
    }

    /** The billing provider; its client is the BillingManager. */
    public ProviderFactory getBilling() {
        // Returns the same repository object the model was built with.
        return repository;
    }
}
