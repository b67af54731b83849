/*
 * Routes a compound button's checked-state change to one of four handlers, chosen by the integer
 * kind fixed at construction, and casts target to the type that handler expects. Kind 0 hands off
 * to a static clipboard view method. Kind 1 stores the shortcut setting and logs a click. Kind 2
 * mirrors the state onto a preference view's checkbox and its listener. Any other kind updates a
 * chip's group selection and then forwards to the chip's own listener. Kind and target must agree,
 * because a mismatched pair throws ClassCastException when the callback fires.
 */
package com.android.inputmethod.keyboard.clipboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import chipholder.ChipGroupHolder;
import chiplistener.ChipGroupListener;

import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.google.android.material.chip.Chip;

import preference.PreferenceChangeListener;

// Shared checked-change listener; kind selects which target's handling runs.
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0, 1 and 2 select their own handlers, and every other value, negatives included,
     * takes the chip path.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so that views and an activity can share one field, and cast again
     * on every callback.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (kind) {
            case 0:
                ClipboardKeyboardView.onEnableCheckedChanged((ClipboardKeyboardView) target, compoundButton, checked);
                break;
            case 1:
                ShortcutActivity shortcutActivity = (ShortcutActivity) target;
                // Stores the new state under "key_shortcut" through getShared(), then logs a click
                // event whose bundle carries the same boolean under "enable".
                shortcutActivity.getShared().putBoolean("key_shortcut", checked);
                Bundle bundle = new Bundle();
                bundle.putBoolean("enable", checked);
                shortcutActivity.logEvent("click_enable_shortcut", bundle);
                break;
            case 2:
                PreferenceView preferenceView = (PreferenceView) target;
                // Copies the state onto the bound checkbox first; the change listener is optional,
                // and without one only the checkbox is updated.
                preferenceView.binding.checkBox.setChecked(checked);
                PreferenceChangeListener preferenceChangeListener = preferenceView.changeListener;
                if (preferenceChangeListener != null) {
                    preferenceChangeListener.onCheckedChange(checked);
                    break;
                }
                break;
            default:
                Chip chip = (Chip) target;
                // A chip that belongs to no group gets no listener here and skips the selection
                // bookkeeping entirely.
                ChipGroupListener chipGroupListener = ChipGroupHolder.groupListenerOf(chip);
                if (chipGroupListener != null) {
                    ChipGroupHolder chipGroupHolder = (ChipGroupHolder) chipGroupListener;
                    // Checks or unchecks the chip through the group's delegate, passing the
                    // delegate's selectionRequired flag into uncheck, and notifies the group only
                    // when the delegate reports a change.
                    boolean changed = checked ? chipGroupHolder.delegate.check(chip) : chipGroupHolder.delegate.uncheck(chip, chipGroupHolder.delegate.selectionRequired);
                    if (changed) {
                        chipGroupHolder.delegate.notifyCheckedChanged();
                    }
                }
                // Runs after the group update, so the chip's own listener sees the group's
                // selection already adjusted.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipGroupHolder.ownListenerOf(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
                    break;
                }
                break;
        }
    }
}
