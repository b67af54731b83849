/*
 * Adapts a Kotlin two-argument function, here a LanguageComparator, to a java.util.Comparator by
 * calling it and taking the int value of its Number result. Both kind values take the same path,
 * so kind does not change the ordering.
 */
package app.content.cache;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Function2 compareFn;

    public FunctionComparator(LanguageComparator comparator, int kind) {
        this.kind = kind;
        this.compareFn = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                return ((Number) this.compareFn.invoke(obj, obj2)).intValue();
            default:
                return ((Number) this.compareFn.invoke(obj, obj2)).intValue();
        }
    }
}
