/*
 * One-argument Kotlin function that casts its argument to Boolean, discards it and returns Unit. A
 * single shared instance is built in the static initializer.
 */
package app.handlers;

public final class NoOpBooleanHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpBooleanHandler INSTANCE;

    @Override
    public final Object invoke(Object object) {
        // The unboxing cast throws if the argument is null or not a Boolean, even though the value
        // is never used.
        boolean value = (Boolean) object;
        return kotlin.Unit.INSTANCE;
    }

    public NoOpBooleanHandler(int arity) {
        super(arity);
    }

    static {
        INSTANCE = new NoOpBooleanHandler(1);
    }
}
