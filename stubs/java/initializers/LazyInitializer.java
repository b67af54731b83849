package initializers;

/** Stand-in for an SDK's initializer of a lazy value (kind 14): keeps its owner only. */
public final class LazyInitializer {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
