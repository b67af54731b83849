// Stands for com.facebook.common.internal.Supplier (get).
package common;

import com.facebook.common.internal.Supplier;

public interface FutureHolder<T> extends Supplier<T> {
}
