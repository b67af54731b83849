package modules;

import providers.Provider;

/** Stand-in for an SDK component's internal provider: provides nothing (answers null). */
public final class ProviderModule implements Provider {
    public ProviderModule(int kind, Provider first, Provider second) {
    }

    @Override
    public Object get() {
        return null;
    }
}
