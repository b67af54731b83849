/*
 * Holds a kind code, an extras object and an owner, and as a no-argument Kotlin function returns
 * the extras unchanged on every call, while kind and owner are only stored.
 */
package viewmodel;

import kotlin.jvm.functions.Function0;

/** The creation-extras producer of a view model lazy; kind 1: the owner's defaults (none here). */
public final class ViewModelInitializer implements Function0<Object> {
    public final int kind;
    public final Object extras;
    public final Object owner;

    public ViewModelInitializer(int kind, Object extras, Object owner) {
        this.kind = kind;
        this.extras = extras;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return extras;
    }
}
