/*
 * Shows keyboard behaviour toggles for the number row, special symbols, auto-capitalisation,
 * double space and key popup, on a settings screen with a native ad slot. onCreateView builds the
 * binding that every later method reads and asserts non-null. onResume loads each checkbox from
 * preferences, and bindListeners attaches one ToggleSettingListener per row, whose kind picks the
 * preference key. updateAdVisibility either hides the ad view or asks AdManager2 to load a native
 * ad, and notifySetting is the helper the listeners use to log each change.
 */
package app.settings2;

import ads.AdManager2;

import app.ads.AdCallbackAdapter;
import app.base.BaseFragment;
import com.ixlefen.colorkeyboard.neonled.App.AppContext;
import app.config.ConfigValues;
import app.bindings.BannerAdBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.base.ScreenClickListener;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardSettingsFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned in onCreateView; onResume, bindListeners and updateAdVisibility assert it is
     * non-null, so calling them before the view exists throws.
     */
    public BannerAdBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Logs an event named by key with a single boolean "enable" extra. The getClass() call throws
     * NullPointerException for a null fragment before anything is logged.
     */
    public static final void notifySetting(KeyboardSettingsFragment fragment, String key, boolean enable) {
        fragment.getClass();
        Bundle bundle = new Bundle();
        bundle.putBoolean("enable", enable);
        fragment.logEvent(key, bundle);
    }

    /**
     * Stores the flag in adAllowed, then either hides the ad view or requests a native ad.
     */
    @Override
    public final void updateAdVisibility(boolean allowed) {
        this.adAllowed = allowed;
        ConfigValues config = AppContext.getInstance().configValues;
        // && binds tighter than ||, so the ad view is hidden (8 is View.GONE) when the flag is
        // true, or when a config exists and its key_is_show_native_setting entry is false.
        // Example: config present, entry true, allowed false → showNativeAd; config null and
        // allowed false → also showNativeAd, because the first operand is false.
        if (config != null && !config.getBoolean("key_is_show_native_setting") || this.adAllowed) {
            BannerAdBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((NativeAdsView) binding.d).setVisibility(8);
        } else {
            // The request names the screen "detail_key_fragment", uses the ads_custom_ft_setting
            // layout and reports back through an AdCallbackAdapter bound to this fragment.
            AdManager2.getInstance().showNativeAd(getHostActivity(), getString(R.string.native_setting), "detail_key_fragment", R.layout.ads_custom_ft_setting, new AdCallbackAdapter(this, 7));
        }
    }

    @Override
    public final String getFragmentTag() {
        return "tag_fragment_default_key";
    }

    /**
     * Inflates without attaching to the container, then resolves each required child in order. i
     * always holds the ID being looked up, so when a lookup returns null the exception names that
     * first missing view. Example: a layout without prefPopup reports prefPopup, even if later
     * views are also absent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.banner_ad, group, false);
        int i = R.id.btnBack;
        ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnBack);
        if (backButton != null) {
            i = R.id.adContainer;
            NativeAdsView adContainer = (NativeAdsView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                i = R.id.prefAutoCap;
                PreferenceView autoCapPref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefAutoCap);
                if (autoCapPref != null) {
                    i = R.id.prefDoubleSpace;
                    PreferenceView doubleSpacePref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefDoubleSpace);
                    if (doubleSpacePref != null) {
                        i = R.id.prefPopup;
                        PreferenceView popupPref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefPopup);
                        if (popupPref != null) {
                            i = R.id.prefShowNumberRow;
                            PreferenceView numberRowPref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefShowNumberRow);
                            if (numberRowPref != null) {
                                i = R.id.prefShowSpecialSymbol;
                                PreferenceView symbolPref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefShowSpecialSymbol);
                                if (symbolPref != null) {
                                    i = R.id.view;
                                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view);
                                    if (divider != null) {
                                        i = R.id.tvTitle;
                                        RGBTextView title = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (title != null) {
                                            CoordinatorLayout layout;
                                            // The root must be a CoordinatorLayout or the cast
                                            // throws ClassCastException. The argument order
                                            // decides which lettered binding field holds each
                                            // view, and the other methods read those fields by
                                            // letter.
                                            this.binding = new BannerAdBinding(layout = (CoordinatorLayout) view, backButton, adContainer, autoCapPref, doubleSpacePref, popupPref, numberRowPref, symbolPref, divider, title, 5);
                                            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reloads every checkbox on each resume, so values changed elsewhere show again. Defaults are
     * false for the number row and special symbols and true for auto-cap, double space and popup.
     * The last three must match the defaults ToggleSettingListener compares against, or its
     * unchanged-value check would misjudge a missing key.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BannerAdBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((PreferenceView) binding.h).setCheckbox(preferences().getBoolean("key_show_number_row", false));
        BannerAdBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((PreferenceView) binding1.i).setCheckbox(preferences().getBoolean("key_show_special_symbol", false));
        BannerAdBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((PreferenceView) binding2.e).setCheckbox(preferences().getBoolean("key_auto_cap", true));
        BannerAdBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((PreferenceView) binding3.f).setCheckbox(preferences().getBoolean("key_double_space", true));
        BannerAdBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((PreferenceView) binding4.g).setCheckbox(preferences().getBoolean("key_popup_press", true));
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Listener kinds 0 to 4 select, inside ToggleSettingListener, the number row, special symbol,
     * auto-cap, double space and popup keys. Each kind must stay on the same binding field that
     * onResume fills from that key. The back button gets a ScreenClickListener built with this
     * fragment.
     */
    @Override
    public final void bindListeners() {
        BannerAdBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((PreferenceView) binding.h).setOnCheckBoxListener(new ToggleSettingListener(this, 0));
        BannerAdBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((PreferenceView) binding1.i).setOnCheckBoxListener(new ToggleSettingListener(this, 1));
        BannerAdBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((PreferenceView) binding2.e).setOnCheckBoxListener(new ToggleSettingListener(this, 2));
        BannerAdBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((PreferenceView) binding3.f).setOnCheckBoxListener(new ToggleSettingListener(this, 3));
        BannerAdBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((PreferenceView) binding4.g).setOnCheckBoxListener(new ToggleSettingListener(this, 4));
        BannerAdBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((ImageView) binding5.c).setOnClickListener(new ScreenClickListener(this, 15));
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onScreenShown() {
    }

    @Override
    public final void updateColors() {
    }
}
