/*
 * Handles taps on the account screen's rows, with one listener instance per row kind, and works on
 * state held by DefaultAccountFragment. Check-in stages dayCheckIn, currentDate and timestamp on
 * the fragment, sets checkInPending and disables the check-in row before submitCheckIn writes
 * them. DelayedShowTask later overwrites those same fields from the database. A successful sign-in
 * asks the fragment to observeAccount. Sign-out clears MainActivity's accUser. Both log the same
 * analytics event.
 */
package account.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.analytics.Analytics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccCheckIn;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;

/**
 * The account screen's rows, by kind: 0 back, 1 sign in, 2 daily check-in, 3 check-in history,
 * 4 watch a rewarded video for coins, 5 sign out.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. Subtracting it from now gives the
     * date string for yesterday.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final DefaultAccountFragment fragment;
    /**
     * Fixed at construction. Any value outside 0–4, not only 5, falls through to sign-out.
     */
    public final int kind;

    public ClickListener(DefaultAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws when the fragment is no longer attached, so a tap on a detached
        // screen fails here before any branch runs.
        Context context = fragment.requireContext();
        switch (this.kind) {
            case 0:
                fragment.getParentFragmentManager().popBackStack();
                return;
            case 1:
                signIn(context);
                return;
            case 2:
                checkIn(context);
                return;
            case 3: {
                AccUser user = fragment.getUser();
                AccCheckIn acc = user != null ? user.getAcc() : null;
                // The history is empty with no loaded user, no check-in record, or a run count of
                // zero.
                if (acc == null || acc.getDayCheckIn() == 0) {
                    show(context, context.getString(R.string.account_history_empty));
                } else {
                    show(context, context.getString(R.string.account_history, acc.getDayCheckIn(), acc.getCurrentDate()));
                }
                return;
            }
            case 4:
                // Coins come only with an earned reward; when no video loads, none are given.
                RewardedAd.load(context, context.getString(R.string.account_reward_ad_unit),
                        new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                // The load result can arrive after the screen has closed, and
                                // isAdded keeps the toast from showing on a detached fragment.
                                if (fragment.isAdded()) {
                                    show(context, context.getString(R.string.account_reward_unavailable));
                                }
                            }
                        });
                return;
            default:
                FirebaseAuth.getInstance().signOut();
                // getActivity may be null or another activity. The instanceof test covers both
                // before requireActivity is called.
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.requireActivity()).accUser = null;
                }
                Analytics.logEvent(context, "key_info_log_in_change");
        }
    }

    /** Signs in with Google; a refusal shows the failure with its reason. */
    private void signIn(Context context) {
        // Sign-in is asynchronous, so the screen only reacts in the completion listener.
        Task<?> task = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(null, null));
        task.addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                fragment.observeAccount();
                Analytics.logEvent(context, "key_info_log_in_change");
            } else if (fragment.isAdded()) {
                Exception error = result.getException();
                show(context, context.getString(R.string.account_sign_in_failed,
                        error != null ? error.getMessage() : ""));
            }
        });
    }

    /**
     * One check-in a day: a day right after the last one adds to the run, any other day starts a
     * new run of 1. The staged values are written by submitCheckIn.
     */
    private void checkIn(Context context) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        AccUser user = fragment.getUser();
        // Both the Firebase session and the fragment's loaded AccUser are needed. Either one
        // missing only shows the not-signed-in toast.
        if (firebaseUser == null || user == null) {
            show(context, context.getString(R.string.account_not_signed_in));
            return;
        }
        // Stops a second tap while a write is in flight. The flag and the disabled row are both
        // set further down.
        if (fragment.checkInPending) {
            return;
        }
        long now = System.currentTimeMillis();
        String today = DefaultAccountFragment.formatDate(now);
        AccCheckIn acc = user.getAcc();
        // A user without a record gets an empty one attached, so the date comparisons below read
        // its fields.
        if (acc == null) {
            acc = new AccCheckIn();
            user.setAcc(acc);
        }
        // Dates are compared as formatted strings, so a second check-in on the same calendar day
        // stops here without writing.
        if (today.equals(acc.getCurrentDate())) {
            show(context, context.getString(R.string.account_checked_in_today));
            return;
        }
        // Example: the last check-in is yesterday's string with a run of 4, so dayCheckIn becomes
        // 5. If the last one was two days ago or is empty, the run restarts at 1.
        boolean continues = DefaultAccountFragment.formatDate(now - DAY_MILLIS).equals(acc.getCurrentDate());
        fragment.dayCheckIn = continues ? acc.getDayCheckIn() + 1 : 1;
        fragment.currentDate = today;
        fragment.timestamp = now;
        // The staged fields are set before submitCheckIn(true) because that call writes them.
        fragment.checkInPending = true;
        fragment.binding.checkInPreference.setEnabled(false);
        fragment.submitCheckIn(true);
        // The toast reads the new run back from the fragment, for example "5" after the continuing
        // case.
        show(context, context.getString(R.string.account_checked_in, fragment.dayCheckIn));
    }

    private static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
