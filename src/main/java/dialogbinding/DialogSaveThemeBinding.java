/*
 * Inflates the yes/no dialog layout and keeps its root and four child views, typed as Object so
 * readers must cast them.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.R;

/** The yes/no dialog (dialog_save_theme): title, hidden message, no and yes buttons. */
public final class DialogSaveThemeBinding {
    public final Object root;
    public final Object titleView;
    public final Object hiddenView;
    public final Object negativeButton;
    public final Object positiveButton;

    public DialogSaveThemeBinding(View root, View titleView, View hiddenView, View negativeButton, View positiveButton) {
        this.root = root;
        this.titleView = titleView;
        this.hiddenView = hiddenView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public static DialogSaveThemeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root is free to be set as a dialog's
        // content.
        View root = inflater.inflate(R.layout.dialog_save_theme, null, false);
        // Children are found by id under the root; a missing id gives null for that field rather
        // than an error.
        return new DialogSaveThemeBinding(root,
                ViewBindings.findChildViewById(root, R.id.tvTitleSave),
                ViewBindings.findChildViewById(root, R.id.tvMessageSave),
                ViewBindings.findChildViewById(root, R.id.tvNoSave),
                ViewBindings.findChildViewById(root, R.id.tvYesSave));
    }
}
