/*
 * Wraps an existing view without any lookups; bind rejects null with a NullPointerException whose
 * message is rootView, and otherwise returns a new binding.
 */
package databinding;

import android.view.View;

/** Binding of a nested header view: only its root is read. */
public final class DialogSaveThemeBinding {
    public final View root;

    private DialogSaveThemeBinding(View root) {
        this.root = root;
    }

    public static DialogSaveThemeBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogSaveThemeBinding(view);
    }
}
