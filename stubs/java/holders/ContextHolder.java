package holders;

import providers.Provider;

/** Stand-in for an SDK component's context provider: provides nothing (answers null). */
public final class ContextHolder implements Provider {
    public ContextHolder(container.AppContainer appContainer) {
    }

    @Override
    public Object get() {
        return null;
    }
}
