package actions;

import app.model.SoundModel;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a reward unlocks, by kind. kind 5: the sound (b) is applied in the editor (a). */
public final class ActionDispatcher implements Function1<Object, Unit> {
    public final int kind;
    public final Object a;
    public final Object b;

    public ActionDispatcher(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 5) {
            ((NewThemeActivity) a).applySound((SoundModel) b);
        }
        return Unit.INSTANCE;
    }
}
