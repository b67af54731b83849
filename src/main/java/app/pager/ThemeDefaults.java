/*
 * A stateless no-op callback: its one shared instance takes the load count and always returns
 * Unit, so the caller has something to invoke and keeps no result.
 */
package app.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The callback of the splash's two theme-list loads (ThemeListCallback): it is told how many lists
 * have loaded so far, or 2 when a load failed. The lists themselves stay in the ContentCache for the
 * screens that show them, so nothing else is done with the number.
 */
public final class ThemeDefaults extends Lambda implements Function1 {
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();

    private ThemeDefaults() {
        // The arity passed to Lambda is 1, matching Function1's single argument.
        super(1);
    }

    @Override
    public Object invoke(Object count) {
        return Unit.INSTANCE;
    }
}
