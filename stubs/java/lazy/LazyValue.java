package lazy;

/** Stand-in for an SDK's lazily built value: keeps its size hint and initializer, builds nothing. */
public final class LazyValue {
    public final int size;
    public final Object initializer;

    private LazyValue(int size, Object initializer) {
        this.size = size;
        this.initializer = initializer;
    }

    public static LazyValue of(int size, Object initializer) {
        return new LazyValue(size, initializer);
    }
}
