/*
 * A ViewModelProvider factory that passes one shared repository into every BillingModel it
 * creates.
 */
package billing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.ProviderFactory;

/** Makes BillingModels over the app's billing repository. */
public final class BillingModelFactory implements ViewModelProvider.Factory {
    private final ProviderFactory repository;

    public BillingModelFactory(ProviderFactory repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // BillingModel too. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(BillingModel.class)) {
            return modelClass.cast(new BillingModel(repository));
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
