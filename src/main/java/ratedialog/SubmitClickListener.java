/*
 * Handles the rate dialog's submit. It logs the rating, closes the dialog and sends the user on by
 * rating, then reports the rating through onRated.
 */
package ratedialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import dialog.DialogHolder;

import kotlin.jvm.functions.Function1;

import ratebinding.RateDialogBinding;

/**
 * The rate dialog's submit: four or five stars go to the store's review flow, fewer to the store
 * page; either way the app counts as rated.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final RateDialogBinding binding;
    public final MainActivity activity;
    public final Function1 onRated;
    public final DialogHolder holder;

    public SubmitClickListener(RateDialogBinding binding, MainActivity activity, Function1 onRated, DialogHolder holder) {
        this.binding = binding;
        this.activity = activity;
        this.onRated = onRated;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The rating is read when the button is tapped, not from the last change event.
        float rating = ((RatingBar) binding.ratingBar).getRating();
        Bundle bundle = new Bundle();
        bundle.putFloat("rating", rating);
        activity.logEvent("action_rate_app_submit", bundle);
        // The holder's dialog may be null, so it is dismissed only when present.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        // The threshold is inclusive: 4.0 opens the in-app review and 3.5 opens the store page for
        // this package.
        if (rating >= 4) {
            // The review flow is requested asynchronously and launched only if the request
            // succeeds.
            activity.reviewManager.requestReviewFlow().addOnSuccessListener(
                    info -> activity.reviewManager.launchReviewFlow(activity, info));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        // onRated runs at once with the float rating, before the review flow or the store page has
        // finished.
        onRated.invoke(rating);
    }
}
