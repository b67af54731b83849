/*
 * Binds the rate dialog's root view and looks up its icon, submit button, cancel button and rating
 * bar once, when bind is called. The fields are typed Object, so callers cast them, as the rate
 * dialog's listeners do with the button and the bar.
 */
package ratebinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.R;

/** View binding of the rate dialog. */
public final class RateDialogBinding {
    public final View root;
    public final Object imgIcon;
    public final Object btnSubmit;
    public final Object btnCancel;
    public final Object ratingBar;

    private RateDialogBinding(View root) {
        this.root = root;
        // findChildViewById gives null for an id the layout lacks, so a field can be null.
        imgIcon = ViewBindings.findChildViewById(root, R.id.img_icon);
        btnSubmit = ViewBindings.findChildViewById(root, R.id.btn_submit);
        btnCancel = ViewBindings.findChildViewById(root, R.id.btn_cancel);
        ratingBar = ViewBindings.findChildViewById(root, R.id.rating_bar);
    }

    public static RateDialogBinding bind(View root) {
        return new RateDialogBinding(root);
    }
}
