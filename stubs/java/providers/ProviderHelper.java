package providers;

/** Stand-in for the SDK's caching provider wrapper: the first value is kept and answered after. */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    public static Provider dependentEager(Provider delegate) {
        return new Provider() {
            private Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = delegate.get();
                }
                return value;
            }
        };
    }
}
