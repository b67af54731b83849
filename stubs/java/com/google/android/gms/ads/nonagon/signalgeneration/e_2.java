package com.google.android.gms.ads.nonagon.signalgeneration;

import providers.Provider;

/** Stand-in for an ads SDK internal provider: provides nothing (answers null). */
public final class e_2 implements Provider {
    public e_2(Provider first, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
