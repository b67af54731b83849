/*
 * Ad callback bound to the settings fragment, where id picks which callbacks react. With id 0 it
 * manages the native ad slot: a loaded ad is bound into nativeViewAd, and a failed load or a
 * failed bind hides the slot. With id 1 it opens the fragment's selected screen when an activity
 * start is reported and forwards onAdLoaded to AdUtils. For other id values, all four overrides do
 * nothing.
 */
package app.settings;

import android.view.View;

import app.databinding.FragmentSettingsBinding;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.google.android.gms.ads.LoadAdError;

import app.callbacks.AdController;
import android.util.Log;
import app.ads.NativeAdHolder;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsFragment;

import com.ixlefen.colorkeyboard.neonled.utils.AdUtils;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

public final class SettingsAdListener extends AdController {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsAdListener(SettingsFragment settingsFragment, int id) {
        this.id = id;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityStarted() {
        switch (this.id) {
            case 1:
                Log.d("tag_activity_keyboard_detail", "on start activity");
                // Logs under the keyboard-detail tag, then defers to the fragment to open whatever
                // screen it currently has selected.
                this.fragment.openSelectedScreen();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.id) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                FragmentSettingsBinding fragmentSettingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(fragmentSettingsBinding);
                // Hiding both the ad view and its container means a failed load leaves no empty
                // space in the layout.
                fragmentSettingsBinding.nativeViewAd.setVisibility(View.GONE);
                FragmentSettingsBinding fragmentSettingsBinding2 = settingsFragment.binding;
                Intrinsics.checkNotNull(fragmentSettingsBinding2);
                fragmentSettingsBinding2.adLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.id) {
            case 1:
                // Only id 1 reacts here; id 0 handles loading through onNativeAdLoaded instead.
                AdUtils.onAdLoaded(this.fragment.getBaseActivity());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder nativeAdHolder) {
        switch (this.id) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // getClass() throws NullPointerException if the fragment is null, before the try
                // block is entered.
                settingsFragment.getClass();
                // Any exception while binding is caught; then only the ad view is hidden, while
                // adLayout stays visible, unlike in onAdFailedToLoad.
                try {
                    FragmentSettingsBinding fragmentSettingsBinding = settingsFragment.binding;
                    Intrinsics.checkNotNull(fragmentSettingsBinding);
                    fragmentSettingsBinding.nativeViewAd.bindAd(settingsFragment.getBaseActivity(), nativeAdHolder);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    FragmentSettingsBinding fragmentSettingsBinding2 = settingsFragment.binding;
                    Intrinsics.checkNotNull(fragmentSettingsBinding2);
                    NativeAdsView nativeViewAd = fragmentSettingsBinding2.nativeViewAd;
                    Intrinsics.checkNotNullExpressionValue(nativeViewAd, "nativeViewAd");
                    ViewUtils.setVisible(nativeViewAd, false);
                    return;
                }
            default:
                return;
        }
    }
}
