/*
 * Keeps every view of the settings tab for the fragment that uses it, with each field final and
 * set once by the constructor. Two fields are second names assigned from other parameters, which
 * is why the constructor takes 23 arguments for 25 fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.views.MyAppStoreView;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

import viewbinding.LayoutPremiumBinding;

/**
 * View binding of fragment_settings, the settings tab. The native ad and the ad badge are also
 * reached as nativeViewAd and adLayout, the names the ad callbacks use.
 */
public final class FragmentSettingsBinding {
    public final LinearLayout root;
    public final MyAppStoreView appMessage;
    public final MyAppStoreView appVolume;
    public final ImageView ivAccount;
    public final NativeAdsView nativeAds;
    /**
     * The same object as nativeAds, not a separate view.
     */
    public final NativeAdsView nativeViewAd;
    public final PreferenceView preAccount;
    public final PreferenceView autoCorrect;
    public final PreferenceView preFeedback;
    public final PreferenceView preKey;
    public final PreferenceView preKeyboardLayout;
    public final PreferenceView preLanguage;
    public final PreferenceView preNote;
    public final PreferenceView prePolicy;
    public final PreferenceView preRateApp;
    public final PreferenceView preRemoveAds;
    public final PreferenceView preShortcut;
    public final PreferenceView preSoundAnimation;
    public final PreferenceView correctSuggest;
    public final PreferenceView swipeSmart;
    public final PreferenceView preUpdateApp;
    public final PreferenceView voiceInput;
    /**
     * Nested binding of the premium banner; its own views are reached through it.
     */
    public final LayoutPremiumBinding premiumBanner;
    public final RGBTextView premiumBadge;
    /**
     * The same object as premiumBadge.
     */
    public final RGBTextView adLayout;

    /**
     * Sixteen PreferenceView parameters come in a row, so two swapped rows still compile and end
     * up attached to the wrong setting. Argument order must match the field list.
     */
    public FragmentSettingsBinding(LinearLayout root, MyAppStoreView appMessage, MyAppStoreView appVolume, ImageView ivAccount,
                                   NativeAdsView nativeAds, PreferenceView preAccount, PreferenceView autoCorrect,
                                   PreferenceView preFeedback, PreferenceView preKey, PreferenceView preKeyboardLayout,
                                   PreferenceView preLanguage, PreferenceView preNote, PreferenceView prePolicy,
                                   PreferenceView preRateApp, PreferenceView preRemoveAds, PreferenceView preShortcut,
                                   PreferenceView preSoundAnimation, PreferenceView correctSuggest, PreferenceView swipeSmart,
                                   PreferenceView preUpdateApp, PreferenceView voiceInput, LayoutPremiumBinding premiumBanner,
                                   RGBTextView premiumBadge) {
        this.root = root;
        this.appMessage = appMessage;
        this.appVolume = appVolume;
        this.ivAccount = ivAccount;
        this.nativeAds = nativeAds;
        // Assigned from the same argument as nativeAds, so a change made through either name shows
        // under both.
        this.nativeViewAd = nativeAds;
        this.preAccount = preAccount;
        this.autoCorrect = autoCorrect;
        this.preFeedback = preFeedback;
        this.preKey = preKey;
        this.preKeyboardLayout = preKeyboardLayout;
        this.preLanguage = preLanguage;
        this.preNote = preNote;
        this.prePolicy = prePolicy;
        this.preRateApp = preRateApp;
        this.preRemoveAds = preRemoveAds;
        this.preShortcut = preShortcut;
        this.preSoundAnimation = preSoundAnimation;
        this.correctSuggest = correctSuggest;
        this.swipeSmart = swipeSmart;
        this.preUpdateApp = preUpdateApp;
        this.voiceInput = voiceInput;
        this.premiumBanner = premiumBanner;
        this.premiumBadge = premiumBadge;
        // Assigned from premiumBadge, so both names point to the same RGBTextView.
        this.adLayout = premiumBadge;
    }

    /**
     * Returns the LinearLayout passed in as root.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
