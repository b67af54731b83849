package com.google.android.gms.ads.nonagon.signalgeneration;

import providers.Provider;

/** Stand-in for a provider of the ads SDK's signal generation: provides nothing (answers null). */
public final class SignalProvider implements Provider {
    public SignalProvider(Provider first, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
