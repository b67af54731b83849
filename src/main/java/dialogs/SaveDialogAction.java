/*
 * A shared no-op callback: its single instance accepts the save outcome and always just returns
 * Unit.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told whether the save dialog closed with a save; nothing more is done. */
public final class SaveDialogAction implements Function1<Boolean, Unit> {
    public static final SaveDialogAction instance = new SaveDialogAction();

    @Override
    public Unit invoke(Boolean saved) {
        return Unit.INSTANCE;
    }
}
