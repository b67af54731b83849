/*
 * Keeps the rate dialog's submit button in step with its stars. The binding supplies the button,
 * and the holder and activity are kept alongside it.
 */
package ratedialog;

import android.view.View;
import android.widget.RatingBar;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import dialog.DialogHolder;

import ratebinding.RateDialogBinding;

/** The rate dialog's stars: submit is enabled once a rating is given. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialogBinding binding;
    public final DialogHolder holder;
    public final MainActivity activity;

    public RatingChangeListener(RateDialogBinding binding, DialogHolder holder, MainActivity activity) {
        this.binding = binding;
        this.holder = holder;
        this.activity = activity;
    }

    /**
     * Any rating above zero enables submit, and a return to zero disables it again, whether the
     * user or code made the change.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ((View) binding.btnSubmit).setEnabled(rating > 0);
    }
}
