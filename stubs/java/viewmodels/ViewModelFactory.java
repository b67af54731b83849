package viewmodels;

import providers.Provider;

/** Stand-in for an SDK component's internal provider: provides nothing (answers null). */
public final class ViewModelFactory implements Provider {
    public ViewModelFactory(Provider first, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
