package action.consumer;

import U9.b_2;

import s7.c_2;

public final class NullCheckConsumer implements b_2 {
    /**
     * Shared instances: nullCheck is kind 0 for items, throwableCheck is kind 1 for errors.
     */
    public static final NullCheckConsumer nullCheck = new NullCheckConsumer(0);
    public static final NullCheckConsumer throwableCheck = new NullCheckConsumer(1);
    public final int kind;

    public NullCheckConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 receives items, any other kind receives errors; both only check for null
        switch (this.kind) {
            case 0:
                c_2.u(obj, "it");
                break;
            default:
                // An error-kind consumer given a non-Throwable throws ClassCastException here.
                c_2.u((Throwable) obj, "it");
                break;
        }
    }
}
