/*
 * Hands a loaded list, or its absence, to the settings screen held by a SuggestionAdapter, as a
 * one-argument Kotlin callback. The generic invoke casts its argument and passes it to the typed
 * invoke. The typed invoke calls onListLoaded for a non-null list and onListMissing for null.
 * caseIndex selects a branch, but every branch runs the same steps.
 */
package app.observer;

import java.util.ArrayList;

import app.pager.SuggestionAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListResultConsumer extends Lambda implements Function1 {
    /**
     * Fixed at construction and read by both invoke methods; 0 and every other value lead to the
     * same calls.
     */
    public final int caseIndex;
    public final SuggestionAdapter presenter;

    public ListResultConsumer(SuggestionAdapter presenter, int i) {
        // Arity 1 matches the single parameter that Function1 declares.
        super(1);
        this.caseIndex = i;
        this.presenter = presenter;
    }

    /**
     * Always returns Unit.INSTANCE after handing the list on, whatever caseIndex is. The argument must be
     * an ArrayList or null, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                invoke((ArrayList) obj);
                return unit;
            default:
                invoke((ArrayList) obj);
                return unit;
        }
    }

    public final void invoke(ArrayList arrayList) {
        switch (this.caseIndex) {
            case 0:
                // When the presenter's view is null, the result is dropped and neither callback
                // runs.
                if (arrayList != null) {
                    SettingsFragment view = (SettingsFragment) this.presenter.view;
                    if (view != null) {
                        ((EmojiSettingsFragment) view).onListLoaded(arrayList);
                        return;
                    }
                    return;
                }
                // Null is not an error here: it is reported to the view through onListMissing, not
                // through an exception.
                SettingsFragment view2 = (SettingsFragment) this.presenter.view;
                if (view2 != null) {
                    ((EmojiSettingsFragment) view2).onListMissing();
                    return;
                }
                return;
            default:
                if (arrayList != null) {
                    SettingsFragment view3 = (SettingsFragment) this.presenter.view;
                    if (view3 != null) {
                        ((EmojiSettingsFragment) view3).onListLoaded(arrayList);
                        return;
                    }
                    return;
                }
                SettingsFragment view4 = (SettingsFragment) this.presenter.view;
                if (view4 != null) {
                    ((EmojiSettingsFragment) view4).onListMissing();
                    return;
                }
                return;
        }
    }
}
