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
 * onPreferenceChanged while the view lives.
 */
public abstract class BaseFragment extends Fragment implements KeyChangeListener {
    /** The premium state last handed over (also read as adAllowed: premium means no ads). */
    public boolean premium;
    public boolean adAllowed;

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public BaseActivity getBaseActivity() {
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

    public void observeLiveData(String name, Bundle bundle) {
        logEvent(name, bundle);
    }

    public static void logAction(BaseFragment fragment, String name) {
        fragment.logEvent(name, new Bundle());
    }

    // Hooks; each screen overrides the ones it needs.
    public void setupViews() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void refreshStatus() {
    }

    public void onPreferenceChanged(String key) {
    }

    public void refreshPremiumState(boolean premium) {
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

    public void releaseResources() {
    }

    public void updateColors() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
        bindListeners();
        updateColors();
        BaseActivity host = getBaseActivity();
        onPremiumChanged(host.appOpenBlocked);
        if (host.billingModel != null) {
            BillingManager manager = (BillingManager) host.billingModel.repository.manager;
            FlowLiveDataConversions.asLiveData(new OnCheckBoxChangeListener(manager.getPurchaseStates(), 1))
                    .observe(getViewLifecycleOwner(), value -> {
                        if ((Boolean) value != premium) {
                            onPremiumChanged((Boolean) value);
                        }
                    });
        }
        refreshStatus();
        preferences().registerListener(this);
        onScreenShown();
    }

    private void onPremiumChanged(boolean premium) {
        refreshPremiumState(premium);
        updateAdVisibility(premium);
    }

    @Override
    public void onKeyChangeListener(SharedPreferences sharedPreferences, String key) {
        if (getView() != null) {
            onPreferenceChanged(key);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
        preferences().unregisterListener(this);
        releaseResources();
        super.onDestroyView();
    }

    /** Toasts and links for a fragment's rows. */
    public static final class UiHelper {
        private final Fragment fragment;

        public UiHelper(Fragment fragment) {
            this.fragment = fragment;
        }

        public void showToast(String text) {
            Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
        }

        /** A link that no app can open is printed and dropped. */
        public void openUrl(String url) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
