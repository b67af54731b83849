/*
 * Inflates dialog_confirm_dictionary and finds its four views once; the private constructor means
 * instances come only from inflate. With a null parent, the root is left unattached and without
 * parent layout params, so the caller sets it as the dialog's content.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.R;

/** The views of the dictionary confirm dialog (layout dialog_confirm_dictionary). */
public final class DialogSaveThemeBinding {
    public final View root;
    public final View titleView;
    public final View messageView;
    public final View confirmButton;
    public final View cancelButton;

    private DialogSaveThemeBinding(View root) {
        this.root = root;
        this.titleView = root.findViewById(R.id.tv_dialog_title);
        this.messageView = root.findViewById(R.id.tv_dialog_message);
        this.confirmButton = root.findViewById(R.id.btn_dialog_confirm);
        this.cancelButton = root.findViewById(R.id.btn_dialog_cancel);
    }

    public static DialogSaveThemeBinding inflate(LayoutInflater inflater) {
        return new DialogSaveThemeBinding(inflater.inflate(R.layout.dialog_confirm_dictionary, null, false));
    }
}
