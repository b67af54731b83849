/*
 * Creates the in-app update manager when the lazy value is first read; owner is always cast to
 * MainActivity, whatever kind holds, so it must be one.
 */
package lazyinit;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;

/** What a screen makes only when first needed, by kind: 4 the main screen's in-app update manager. */
public final class LazyProvider implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public LazyProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return AppUpdateManagerFactory.create((MainActivity) owner);
    }
}
