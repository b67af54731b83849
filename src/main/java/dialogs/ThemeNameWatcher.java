/*
 * Enables or disables the save control after every edit of the save dialog's name field. Only
 * afterTextChanged acts. It reads the helper's binding afresh each time, so it does nothing while
 * no dialog is bound.
 */
package dialogs;

import android.text.Editable;
import android.text.TextWatcher;

/** The save dialog's name field (kind 1): the save button is enabled only with a name typed. */
public final class ThemeNameWatcher implements TextWatcher {
    public final ThemeDialogHelper helper;
    public final int kind;

    public ThemeNameWatcher(ThemeDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (helper.dialogBinding != null && helper.dialogBinding.closeButton instanceof android.view.View) {
            android.view.View save = (android.view.View) helper.dialogBinding.closeButton;
            // Whitespace alone is not a name, e.g. typing only spaces keeps the control disabled
            // at half opacity.
            boolean named = s.toString().trim().length() > 0;
            save.setEnabled(named);
            save.setAlpha(named ? 1f : 0.5f);
        }
    }
}
