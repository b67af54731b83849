package app.handlers;

/**
 * Shared handler that ignores its Boolean. A null argument still throws when unboxed.
 */
public final class NoOpBooleanHandler extends xa.j_2 implements wa.l_2 {
    public static final NoOpBooleanHandler INSTANCE;

    @Override
    public final Object invoke(Object object) {
        boolean value = (Boolean) object;
        return ka.i_2.a;
    }

    public NoOpBooleanHandler(int arity) {
        super(arity);
    }

    static {
        INSTANCE = new NoOpBooleanHandler(1);
    }
}
