/*
 * RxJava consumer whose only effect is a Kotlin null check on each value it receives; the two
 * shared instances differ only by kind.
 */
package action.consumer;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NullCheckConsumer implements Consumer<Object> {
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
                Intrinsics.checkNotNullParameter(obj, "it");
                break;
            default:
                // For the error kind the value is cast to Throwable first, so a non-null value
                // that is not a Throwable throws ClassCastException before the null check.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                break;
        }
    }
}
