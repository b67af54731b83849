/*
 * Serves as three callback types on one object, and each type works only for certain kind values.
 * collect and call throw IllegalStateException for any other kind, while onCheckedChange silently
 * ignores unknown kinds. Kind 1 means a Flow when collected but a check-box listener when checked,
 * so target must be the matching object for the role the instance is used in.
 */
package app.content.cache;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.Callable;

import app.prefs.PreferenceEditor;

import app.billing.State;
import app.model.StateHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import languagescreen.LanguageListener;

/**
 * Several small jobs behind one class, chosen by kind.
 * Kind 1: over BillingManager.purchaseStates, a Flow of Boolean, true while any subscription is PURCHASED;
 * the empty list the flow starts with (billing has not answered yet) is no state and is not passed on.
 * Kind 4: a Callable that loads the languages screen's rows (LanguageListener.loadLanguages).
 * As a PreferenceView check-box listener it stores the row's setting: kinds 0 (key-press sound) and
 * 1 (key-press vibration) of the sound settings fragment, kind 2 (full-screen mode) of the keyboard
 * layout screen.
 */
public final class OnCheckBoxChangeListener implements Flow<Object>, Callable<Object>, preference.PreferenceChangeListener {
    /**
     * Its type depends on the role: a Flow of StateHolder lists (kind 1, collect), a
     * LanguageListener (kind 4, call), a Fragment (kinds 0 and 1, onCheckedChange) or a Context
     * (kind 2). A mismatched target throws ClassCastException.
     */
    private final Object target;
    private final int kind;

    public OnCheckBoxChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        if (kind == 1) {
            Flow<List<StateHolder>> states = (Flow<List<StateHolder>>) target;
            // The inner lambda returns Unit.INSTANCE for an empty list and so skips emit.
            // Otherwise it returns emit's result, which may be the coroutine suspension marker, so
            // upstream suspends together with the downstream collector.
            return states.collect((list, cont) -> list.isEmpty() ? Unit.INSTANCE : collector.emit(isPremium(list), cont), continuation);
        }
        throw new IllegalStateException("kind " + kind + " is no Flow");
    }

    @Override
    public Object call() {
        if (kind == 4) {
            // Runs on whatever thread the Callable is invoked on, and returns whatever
            // loadLanguages returns.
            return ((LanguageListener) target).loadLanguages();
        }
        throw new IllegalStateException("kind " + kind + " is no Callable");
    }

    /**
     * Stops at the first PURCHASED holder. For example, if the second of three holders is
     * PURCHASED, TRUE is returned without looking at the third. A list with no PURCHASED holder
     * gives FALSE.
     */
    private static Boolean isPremium(List<StateHolder> states) {
        for (StateHolder holder : states) {
            if (holder.state == State.PURCHASED) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public void onCheckedChange(boolean checked) {
        switch (kind) {
            case 0:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this must only run while the fragment's view is live.
                PreferenceEditor.Companion.getInstance(((Fragment) target).requireContext()).putBoolean("key_sound_press", checked);
                return;
            case 1:
                PreferenceEditor.Companion.getInstance(((Fragment) target).requireContext()).putBoolean("key_vibrate_press", checked);
                return;
            case 2:
                // Here target is used directly as the Context, not through a fragment.
                PreferenceEditor.Companion.getInstance((Context) target).putBoolean("key_full_screen_mode", checked);
                return;
            // Kinds other than 0, 1 and 2 store nothing.
            default:
        }
    }
}
