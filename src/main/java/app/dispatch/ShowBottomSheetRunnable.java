package app.dispatch;

import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;

/**
 * Delayed steps of the screens, by kind: 19 search field, 24 sticker pager, 26 online theme
 * detail, 28 keyboard layout. Each kind's code is in its own section.
 */
public final class ShowBottomSheetRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ShowBottomSheetRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // ---- kind 19: search field ----
            // ---- kind 24: sticker pager ----
            // ---- kind 26: online theme detail ----
            // ---- kind 28: keyboard layout ----
            case 28:
                // The keyboard is on and selected: the set-up sheet has done its work.
                ((DetailLayoutActivity) owner).hideBottomSheetIfExpanded();
                return;
            default:
        }
    }
}
