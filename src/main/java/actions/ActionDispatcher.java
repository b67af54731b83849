/*
 * A Kotlin callback that, for kind 5 only, casts owner to NewThemeActivity and value to SoundModel
 * and applies that sound. The invoke argument is ignored, and every other kind does nothing.
 */
package actions;

import app.model.SoundModel;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a reward unlocks, by kind. kind 5: the sound (value) is applied in the editor (owner). */
public final class ActionDispatcher implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ActionDispatcher(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Unit invoke(Object result) {
        // The casts only happen in this branch, so mismatched owner or value types fail only for
        // kind 5.
        if (kind == 5) {
            ((NewThemeActivity) owner).applySound((SoundModel) value);
        }
        return Unit.INSTANCE;
    }
}
