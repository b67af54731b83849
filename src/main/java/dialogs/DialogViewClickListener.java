/*
 * Serves both buttons of the save dialog; each instance knows its button by kind. Every click
 * first copies the trimmed name field into the shared draft, so whatever follows sees the typed
 * name. Only a save click by a user already flagged premium on the helper saves directly. Every
 * other click, including a save by a non-premium user, requests the reward_save_keyboard reward.
 */
package dialogs;

import android.view.View;

import com.cyriren.iother.IEditText;

/**
 * The save dialog's buttons. Both first take the typed name into the draft. kind 0 (save): a
 * premium user saves at once, anyone else is sent to the reward; kind 1 (watch ad) asks for the
 * reward.
 */
public final class DialogViewClickListener implements View.OnClickListener {
    public final ThemeDialogHelper helper;
    public final ThemeActionListener listener;
    public final int kind;

    public DialogViewClickListener(ThemeDialogHelper helper, ThemeActionListener listener, int kind) {
        this.helper = helper;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (helper.dialogBinding != null && helper.dialogBinding.bottomNav instanceof IEditText) {
            String name = String.valueOf(((IEditText) helper.dialogBinding.bottomNav).getText()).trim();
            // A blank or whitespace-only entry is ignored, so the draft keeps its earlier name.
            if (name.length() > 0) {
                com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity.currentThemeEntity().setName(name);
            }
        }
        if (kind == 0 && helper.isPremium) {
            listener.saveKeyboardTheme();
        } else {
            listener.requestReward("reward_save_keyboard");
        }
    }
}
