package factories;

import providers.Provider;

/** Stand-in for an SDK component's internal provider: provides nothing (answers null). */
public final class ProviderFactory implements Provider {
    public ProviderFactory(Provider first, Provider second, Provider third, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
