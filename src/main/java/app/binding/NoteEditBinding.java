/*
 * Inflates the note edit layout and looks up its three controls once, so the dialog uses the
 * fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.R;

/** The views of the note edit dialog (layout dialog_note_edit). */
public final class NoteEditBinding {
    public final View root;
    public final Object editText;
    public final View saveButton;
    public final View cancelButton;

    private NoteEditBinding(View root) {
        this.root = root;
        // findViewById gives null for an absent id, and the fields keep that null.
        this.editText = root.findViewById(R.id.edit_note);
        this.saveButton = root.findViewById(R.id.btn_save);
        this.cancelButton = root.findViewById(R.id.btn_cancel);
    }

    public static NoteEditBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the caller attaches root, e.g. as a dialog's
        // content.
        return new NoteEditBinding(inflater.inflate(R.layout.dialog_note_edit, null, false));
    }
}
