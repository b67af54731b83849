/*
 * Gives every screen a fixed lifecycle by forwarding Android's callbacks to empty hooks that a
 * subclass overrides. After the view is created it runs the setup hooks, then takes premium state
 * from the host's billing purchase flow, or once from appOpenBlocked when the host has no billing
 * model, then refreshes status, subscribes to preferences and signals the screen shown.
 * onDestroyView undoes the preference subscription before the release hooks run.
 */
package app.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;

import app.analytics.Analytics;
import app.billing.BillingManager;
import app.content.cache.OnCheckBoxChangeListener;
import app.prefs.KeyChangeListener;
import app.prefs.PreferenceEditor;

/**
 * Base of the app's fragments that BaseActivity shows over its content. Once the view exists it
 * runs the hooks (views, listeners, status), hands the premium state of the host's billing to
 * refreshPremiumState / updateAdVisibility on every change, and passes preference changes to
 * onPreferenceChanged / onKeyChanged while the view lives.
 */
public abstract class BaseFragment extends Fragment implements KeyChangeListener {
    /** The premium state last handed over (also read as adAllowed: premium means no ads). */
    public boolean premium;
    /**
     * Holds the same boolean as premium, because onPremiumChanged passes premium to
     * updateAdVisibility unchanged; an override that skips super leaves it stale.
     */
    public boolean adAllowed;

    /** The tag the activity shows this fragment under. */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public BaseActivity getBaseActivity() {
        // Casts the host, so this throws IllegalStateException before attach and
        // ClassCastException when the host is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    public BaseActivity getHostActivity() {
        return getBaseActivity();
    }

    public PreferenceEditor preferences() {
        return PreferenceEditor.Companion.getInstance(requireContext());
    }

    public PreferenceEditor getPreferences() {
        return preferences();
    }

    public PreferenceEditor getShared() {
        return preferences();
    }

    public UiHelper getUiHelper() {
        return new UiHelper(this);
    }

    /** Analytics failures are printed and swallowed, as in BaseActivity. */
    public void logEvent(String name, Bundle bundle) {
        try {
            Analytics.logEvent(requireContext(), name, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAction(BaseFragment fragment, String name) {
        fragment.logEvent(name, new Bundle());
    }

    public static void logEvent(BaseFragment fragment, String name) {
        logAction(fragment, name);
    }

    public BaseActivity baseActivity() {
        return getBaseActivity();
    }

    /** Short messages to the user. */
    public UiHelper getMessenger() {
        return getUiHelper();
    }

    /** Tells the user a load failed. */
    public void showError(String message) {
        // Uses getContext rather than requireContext, so a message after detach is dropped instead
        // of throwing.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    // Hooks; each screen overrides the ones it needs.
    public void setupViews() {
    }

    public void setupListeners() {
    }

    /** Called once the view exists, to attach its listeners. */
    public void bindListeners() {
    }

    public void refreshStatus() {
    }

    public void onPreferenceChanged(String key) {
    }

    /** A preference (or a preference event) changed while the view lives. */
    public void onKeyChanged(String key) {
    }

    public void refreshPremiumState(boolean premium) {
        // The billing observer in onViewCreated compares each new value with this field, so an
        // override that skips super makes every repeated true value count as a change.
        this.premium = premium;
    }

    public void updateAdVisibility(boolean allowed) {
        this.adAllowed = allowed;
    }

    public void onShowFragment() {
    }

    public void onScreenShown() {
    }

    public void onHideFragment() {
    }

    public void onPauseFragment() {
    }

    /** Called when the fragment starts. */
    public void onStartUi() {
    }

    /** Called when the fragment stops. */
    public void onStopUi() {
    }

    /** Called on every resume, to bring the views up to date. */
    public void onRefresh() {
    }

    /** Called when the view goes, to stop the screen's presenter. */
    public void releaseController() {
    }

    public void releaseResources() {
    }

    public void updateColors() {
    }

    /** The premium state last handed to onVisibilityChanged (premium hides the screen's ad). */
    public boolean visible;

    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
    }

    /** Reloads what the screen's presenter shows (e.g. after the network returns). */
    public void refreshPresenter() {
    }

    public void reloadAds() {
    }

    /** The content the screen's presenter asked the cache for has arrived. */
    public void onContentLoaded() {
    }

    /** Called when the fragment leaves its activity. */
    public void onDetached() {
    }

    @Override
    public void onDetach() {
        onDetached();
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are set up first so the listener hooks can find them, and colors come last over
        // the finished views.
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
        bindListeners();
        updateColors();
        BaseActivity host = getBaseActivity();
        // A host without a billing model gets one immediate call with appOpenBlocked instead of a
        // stream of updates.
        if (host.billingModel != null) {
            // The screen's ads wait for billing's first answer, so a paying user is asked for none.
            boolean[] known = {false};
            // The flag sits in a one-element array because the lambda may capture only effectively
            // final locals; the cast throws if the repository's manager is not a BillingManager.
            BillingManager manager = (BillingManager) host.billingModel.repository.manager;
            // LiveData delivers only while the view lifecycle is at least started, so the first
            // premium value can arrive after refreshStatus and onScreenShown; observation ends in
            // onDestroyView, and a recreated view starts a new observer.
            FlowLiveDataConversions.asLiveData(new OnCheckBoxChangeListener(manager.getPurchaseStates(), 1))
                    .observe(getViewLifecycleOwner(), value -> {
                        // The first value always passes, and later ones pass only when they differ
                        // from premium, e.g. false first calls onPremiumChanged(false), a second
                        // false is dropped, and true then passes.
                        if (!known[0] || (Boolean) value != premium) {
                            known[0] = true;
                            onPremiumChanged((Boolean) value);
                        }
                    });
        } else {
            onPremiumChanged(host.appOpenBlocked);
        }
        refreshStatus();
        // Pairs with the unregister in onDestroyView, so a recreated view subscribes again exactly
        // once.
        preferences().registerListener(this);
        onScreenShown();
    }

    /**
     * Gives all three hooks the same value in this order, so premium, adAllowed and visible stay
     * equal unless an override skips super.
     */
    private void onPremiumChanged(boolean premium) {
        refreshPremiumState(premium);
        updateAdVisibility(premium);
        onVisibilityChanged(premium);
    }

    @Override
    public void onKeyChangeListener(SharedPreferences sharedPreferences, String key) {
        // Changes are dropped while there is no view, and null keys, which SharedPreferences sends
        // when cleared, never reach either hook.
        if (key != null && getView() != null) {
            onPreferenceChanged(key);
            onKeyChanged(key);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onStop() {
        onStopUi();
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when show or hide changes the hidden state, not on add or remove, so first
        // display does not call onShowFragment.
        if (hidden) {
            onHideFragment();
        } else {
            onShowFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes first so no preference change arrives during release; the release hooks
        // then run before super.onDestroyView while the view still exists.
        preferences().unregisterListener(this);
        releaseController();
        releaseResources();
        super.onDestroyView();
    }

    /** Toasts and links for a fragment's rows. */
    public static final class UiHelper {
        private final Fragment fragment;

        public UiHelper(Fragment fragment) {
            this.fragment = fragment;
        }

        public void show(String text) {
            showToast(text);
        }

        public void showToast(String text) {
            Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
        }

        /** A link that no app can open is printed and dropped. */
        public void openUrl(String url) {
            // An implicit view intent: when no app matches, startActivity throws
            // ActivityNotFoundException, which the catch absorbs.
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
