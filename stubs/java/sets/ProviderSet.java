package sets;

import providers.Provider;

/** Stand-in for an SDK component's internal provider: provides nothing (answers null). */
public final class ProviderSet implements Provider {
    public ProviderSet(Provider first, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
