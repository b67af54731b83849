/*
 * RxJava consumer that forwards each emitted value to a Kotlin lambda, with kind choosing both the
 * cast and the shape of the call.
 */
package app.content.cache;

import app.theme.LanguageEntity;
import app.theme.ThemeStyle;

import kotlin.Function;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeConsumer implements Consumer {
    public final int kind;
    public final Function callback;

    public ThemeConsumer(Lambda callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 passes the ThemeStyle on, and kind 1 ignores the value and passes null. Any other
        // kind treats the value as a LanguageEntity and calls a two-argument callback with TRUE
        // first. The callback's arity must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ThemeStyle themeStyle = (ThemeStyle) obj;
                ((Function1) this.callback).invoke(themeStyle);
                return;
            case 1:
                ((Function1) this.callback).invoke(null);
                return;
            default:
                LanguageEntity languageEntity = (LanguageEntity) obj;
                ((Function2) this.callback).invoke(Boolean.TRUE, languageEntity);
                return;
        }
    }
}
