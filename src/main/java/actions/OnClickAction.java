/*
 * A Kotlin callback that acts by kind. Kind 9 hands the target OnlineKeyboard and the received
 * theme to SuggestionAdapter.onThemeDownloaded. Kind 8 dismisses the target Dialog. Any other kind
 * does nothing.
 */
package actions;

import android.app.Dialog;

import app.pager.SuggestionAdapter;
import app.model2.OnlineKeyboard;
import app.theme.ThemeStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 9: the download chain of a theme ended; the presenter applies the stored theme (null: it
 * failed). Kind 8: the sign-in dialog's button, which closes the dialog.
 */
public final class OnClickAction implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public OnClickAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        // For kind 9 the value may be null. Casting null never throws, so the adapter receives the
        // null itself.
        if (kind == 9) {
            ((SuggestionAdapter) owner).onThemeDownloaded((OnlineKeyboard) target, (ThemeStyle) value);
        } else if (kind == 8) {
            ((Dialog) target).dismiss();
        }
        return Unit.INSTANCE;
    }
}
