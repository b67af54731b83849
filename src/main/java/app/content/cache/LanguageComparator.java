/*
 * Compares two LanguageEntity rows for sorting. The kind value picks the comparison: kind 1 orders
 * by display name, and kind 2 (or any other unmatched value) puts enabled languages first. Both
 * constants are Kotlin Function2 instances, so callers can pass them wherever a two-argument
 * lambda is expected. Those calls reach compareLanguages through invoke.
 */
package app.content.cache;

import app.theme.LanguageEntity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LanguageComparator extends Lambda implements Function2 {
    public static final LanguageComparator BY_DISPLAY_NAME = new LanguageComparator(1);
    public static final LanguageComparator BY_ENABLED = new LanguageComparator(2);
    /**
     * Fixed at construction and read on every comparison, so one instance always compares the same
     * way.
     */
    public final int kind;

    public LanguageComparator(int kind) {
        // The Lambda arity is 2, matching the two arguments invoke takes.
        super(2);
        this.kind = kind;
    }

    public final Integer compareLanguages(LanguageEntity languageEntity, LanguageEntity languageEntity2) {
        switch (this.kind) {
            // No constant uses kind 0 here. A null name or display name throws NullPointerException.
            case 0:
                return languageEntity.name.compareTo(languageEntity2.name);
            case 1:
                // String.compareTo is case-sensitive, so "Zulu" sorts before "arabic" because 'Z'
                // (90) is below 'a' (97).
                return languageEntity.displayName.compareTo(languageEntity2.displayName);
            // Every kind other than 0 or 1 lands here. Swapping the operands sorts true before
            // false.
            default:
                // enabled languages first
                return Integer.valueOf(Boolean.compare(languageEntity2.isEnable, languageEntity.isEnable));
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to LanguageEntity, so any other type throws ClassCastException
        // before anything is compared.
        return compareLanguages((LanguageEntity) obj, (LanguageEntity) obj2);
    }
}
