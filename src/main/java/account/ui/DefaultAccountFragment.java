/*
 * Shows the account screen and keeps it in step with the signed-in Firebase user. onCreateView
 * inflates the layout and builds the binding, bindListeners wires the clicks and then calls
 * observeAccount to attach two remote listeners, and releaseController detaches them. The name
 * comes from the Firebase current user and the coin count from the hosting MainActivity's accUser;
 * updateLoginView redraws them on refresh, and onKeyChanged redraws them when one of two keys
 * changes. submitCheckIn writes the fragment's dayCheckIn, currentDate and timestamp fields into
 * the user's check-in record. Each method that touches the binding needs onCreateView to have run
 * first, or checkNotNull throws.
 */
package account.ui;

import com.ixlefen.colorkeyboard.neonled.R;
import callbacks.TaskCallback;

import databinding.FragmentDefaultAccountBinding;

import app.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pager.SuggestionAdapter;

import com.google.firebase.auth.FirebaseUser;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccCheckIn;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.google.firebase.auth.FirebaseAuth;

import app.analytics.Analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.presenter.SearchPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAccountFragment extends BaseFragment {
    public static final int KIND_BACK = 0;
    public FragmentDefaultAccountBinding binding;
    public SuggestionAdapter controller;
    /**
     * Cleared by submitCheckIn whether or not a write was made.
     */
    public boolean checkInPending;
    /**
     * dayCheckIn, currentDate and timestamp are copied as they stand into the check-in record by
     * submitCheckIn; currentDate starts empty.
     */
    public int dayCheckIn;
    public String currentDate = "";
    public String dateLabel = "";
    public long timestamp;

    /**
     * Kept as final fields so removeAccountListeners can take off the very instances
     * observeAccount added, since a new instance would not match; the first goes on the user's
     * record, the second on its data child.
     */
    public final DelayedShowTask authListener =
            new DelayedShowTask(
                    this,
                    1);

    public final DelayedShowTask dataListener =
            new DelayedShowTask(
                    this,
                    0);

    /**
     * Renders a millisecond time as four-digit year, month and day joined by underscores, in the
     * default locale and time zone; any exception yields an empty string instead of propagating.
     */
    public static String formatDate(long timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
            return sdf.format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public final void onKeyChanged(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Only these two keys act and any other key is ignored; the data key redraws just the coin
        // count, the log-in key redraws the whole logged-in or logged-out switch.
        if (Intrinsics.areEqual(key, "key_data_user_change")) {
            FragmentDefaultAccountBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Falls back to 0 when the host isn't MainActivity, it has no accUser yet, or the coin
            // value is null.
            int coins = 0;
            if (getActivity() instanceof MainActivity) {
                AccUser user = ((MainActivity) requireActivity()).accUser;
                if (user != null) {
                    Integer coin = user.getCoin();
                    coins = coin != null ? coin : 0;
                }
            }
            binding.coinText.setText(String.valueOf(coins));
        } else if (Intrinsics.areEqual(key, "key_info_log_in_change")) {
            updateLoginView();
        }
    }

    @Override
    public final String getFragmentTag() {
        return "tag_fragment_default_account";
    }

    /**
     * Asks MainActivity to listen for user data whatever the sign-in state, but attaches the two
     * listeners only when a user is signed in; while signed out nothing remote is observed here.
     */
    public final void observeAccount() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).listenUserData();
        }
        FirebaseUser firebase = FirebaseAuth.getInstance().getCurrentUser();
        if (firebase != null) {
            // Taken off first, so binding the view again or signing in again adds no second pair.
            removeAccountListeners(firebase);
            Analytics.userReference(firebase).addValueEventListener(authListener);
            Analytics.accountReference(firebase).child("data").addValueEventListener(dataListener);
        }
    }

    public final AccUser getUser() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) requireActivity()).accUser;
        }
        return null;
    }

    /**
     * With isChanged false it only clears the pending flag and re-enables the preference. With
     * true it also needs a user, its check-in record and a signed-in Firebase user; if any of them
     * is null the write is skipped without notice.
     */
    public final void submitCheckIn(boolean isChanged) {
        this.checkInPending = false;
        if (isChanged) {
            AccUser user = getUser();
            if (user != null) {
                AccCheckIn acc = user.getAcc();
                FirebaseUser firebase = FirebaseAuth.getInstance().getCurrentUser();
                if (firebase != null && acc != null) {
                    // The record held by accUser is changed in place before it is written, so the
                    // local copy shows the new values even before the write completes.
                    acc.setDayCheckIn(this.dayCheckIn);
                    acc.setCurrentDate(this.currentDate);
                    acc.setTimestamp(this.timestamp);

                    // Completion goes to a TaskCallback built on SettingsFragment.INSTANCE, not to
                    // this fragment.
                    Analytics.accountReference(firebase).child("data").setValue(acc)
                            .addOnCompleteListener(new TaskCallback(SettingsFragment.INSTANCE, 1));
                }
            }
        }
        FragmentDefaultAccountBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Reached on every path, so the check-in preference is turned back on even when nothing
        // was written.
        binding.checkInPreference.setEnabled(true);
    }

    public final void updateLoginView() {
        FirebaseUser firebase = FirebaseAuth.getInstance().getCurrentUser();
        FragmentDefaultAccountBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        if (firebase != null) {
            binding.loggedInLayout.setVisibility(View.VISIBLE);
            binding.loggedOutLayout.setVisibility(View.GONE);
            // Read again for the name; if the user signs out between the two reads, the name is
            // set to null instead of throwing.
            FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
            binding.userNameText
                    .setText(
                            current != null ? current.getDisplayName() : null);
            // Same fallback to 0 as onKeyChanged, so both paths show the same count.
            int coins = 0;
            if (getActivity() instanceof MainActivity) {
                AccUser user = ((MainActivity) requireActivity()).accUser;
                if (user != null) {
                    Integer coin = user.getCoin();
                    coins = coin != null ? coin : 0;
                }
            }
            binding.coinText
                    .setText(
                            String.valueOf(coins));
        } else {
            binding.loggedInLayout.setVisibility(View.GONE);
            binding.loggedOutLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Owned by this fragment through owner; releaseController releases it.
        controller = new SuggestionAdapter(15);
        controller.owner = this;
        View view = inflater.inflate(R.layout.fragment_default_account, container, false);
        // Views looked up but not kept are still required, so a layout that drops any of them
        // fails here with its resource name instead of later.
        requireView(view, R.id.account_info);
        RGBTextView userNameText = (RGBTextView) requireView(view, R.id.account_user_name);
        RGBTextView coinText = (RGBTextView) requireView(view, R.id.account_coin);
        requireView(view, R.id.account_coin_icon);
        requireView(view, R.id.account_coin_layout);
        ImageView backButton = (ImageView) requireView(view, R.id.account_back);
        requireView(view, R.id.account_content);
        LinearLayout externalLayout = (LinearLayout) requireView(view, R.id.account_external_layout);
        LinearLayout loggedInLayout = (LinearLayout) requireView(view, R.id.account_logged_in);
        LinearLayout loggedOutLayout = (LinearLayout) requireView(view, R.id.account_logged_out);
        PreferenceView checkInPreference = (PreferenceView) requireView(view, R.id.account_pref_check_in);
        PreferenceView externalPreference = (PreferenceView) requireView(view, R.id.account_pref_external);
        requireView(view, R.id.account_pref_coin_info);
        PreferenceView historyPreference = (PreferenceView) requireView(view, R.id.account_pref_history);
        PreferenceView rewardPreference = (PreferenceView) requireView(view, R.id.account_pref_reward);
        PreferenceView signOutPreference = (PreferenceView) requireView(view, R.id.account_pref_sign_out);
        requireView(view, R.id.account_space_1);
        requireView(view, R.id.account_space_2);
        requireView(view, R.id.account_space_3);
        LinearLayout signInLayout = (LinearLayout) requireView(view, R.id.account_sign_in);
        View toolbar = requireView(view, R.id.toolbar);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        // Arguments are positional, so their order must match the binding constructor's.
        binding = new FragmentDefaultAccountBinding(root, userNameText, coinText, backButton,
                externalLayout, loggedInLayout, loggedOutLayout, checkInPreference,
                externalPreference, historyPreference, rewardPreference, signOutPreference,
                signInLayout, toolbar);
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    // Finds a child the layout must contain; a missing one is reported by its resource name.
    private static View requireView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName itself throws Resources.NotFoundException if the id is unknown to
            // the resources.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onStartUi() {

    }

    @Override
    public final void bindListeners() {
        // The binding is re-read and null-checked before each setter; if the view is gone, the
        // first check throws before any listener is set.
        FragmentDefaultAccountBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Each ClickListener gets this fragment and a kind number; kinds 0 to 5 go in turn to the
        // back button, sign-in, check-in, history, reward and sign-out views.
        binding.backButton.setOnClickListener(new ClickListener(this, KIND_BACK));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.signInLayout.setOnClickListener(new ClickListener(this, 1));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.checkInPreference.setOnClickListener(new ClickListener(this, 2));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.historyPreference.setOnClickListener(new ClickListener(this, 3));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.rewardPreference.setOnClickListener(new ClickListener(this, 4));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // StorePageClickListener numbers 5 and 6 belong to a separate class, so they do not clash
        // with ClickListener kind 5.
        binding.externalPreference.setOnClickListener(new StorePageClickListener(5));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.externalLayout.setOnClickListener(new StorePageClickListener(6));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.signOutPreference.setOnClickListener(new ClickListener(this, 5));
        // Runs last, after every click is wired, so the remote listeners are attached each time
        // listeners are bound.
        observeAccount();
    }

    @Override
    public final void onStopUi() {

    }

    @Override
    public final void onRefresh() {
        // Only redraws the sign-in state; no remote listeners are attached or removed here.
        updateLoginView();
    }

    @Override
    public final void releaseController() {
        // The field is typed SuggestionAdapter and read here as a SearchPresenter; it is null
        // until onCreateView runs.
        SearchPresenter controller = this.controller;
        if (controller != null) {
            controller.release();
        }
        // The view is gone: its remote listeners go with it.
        FirebaseUser firebase = FirebaseAuth.getInstance().getCurrentUser();
        if (firebase != null) {
            removeAccountListeners(firebase);
        }
    }

    /** Takes the screen's two listeners off the user's record and check-in record. */
    private void removeAccountListeners(FirebaseUser firebase) {
        // Removal matches by instance, so these must be the same final fields observeAccount
        // added.
        Analytics.userReference(firebase).removeEventListener(authListener);
        Analytics.accountReference(firebase).child("data").removeEventListener(dataListener);
    }
}
