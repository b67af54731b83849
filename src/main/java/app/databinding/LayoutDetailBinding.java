package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.R;

/** View binding of layout_detail: the two steps that turn the keyboard on, and a native ad. */
public final class LayoutDetailBinding {
    public final View root;
    public final LinearLayout stepOne;
    public final LinearLayout stepTwo;
    public final TextView stepOneText;
    public final TextView stepTwoText;
    public final View txtFlash1;
    public final View nativeViewAd;
    public final ImageView imgClose;
    /** The step rows under the names of the keyboard layout screen: enable (one) and switch (two). */
    public final LinearLayout viewEnable;
    public final LinearLayout viewSwitch;

    private LayoutDetailBinding(View root) {
        this.root = root;
        stepOne = find(root, R.id.step_one);
        stepTwo = find(root, R.id.step_two);
        stepOneText = find(root, R.id.step_one_text);
        stepTwoText = find(root, R.id.step_two_text);
        txtFlash1 = find(root, R.id.txt_flash_1);
        nativeViewAd = find(root, R.id.native_view_ad);
        imgClose = find(root, R.id.img_close);
        viewEnable = stepOne;
        viewSwitch = stepTwo;
    }

    public static LayoutDetailBinding bind(View root) {
        return new LayoutDetailBinding(root);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
