/*
 * Builds and drives a keyboard app's settings screen. It binds the layout by hand, wires click and
 * switch listeners to each preference row, and opens the chosen sub-screen, sometimes after an
 * interstitial ad. onCreateView must run first, because every other method reads the binding field
 * it sets. refreshPremiumState decides, from the premium flag and remote config values, whether
 * the interstitial is preloaded, whether the native ad and badge show, and which premium banner
 * content appears. onActionSelected and openSelectedScreen share the selectedAction string, which
 * is reset to "action_ads_none" once a screen has been opened.
 */
package settings;

import com.ixlefen.colorkeyboard.neonled.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.cyriren.iother.ITextView;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity;
import com.ixlefen.colorkeyboard.neonled.views.MyAppStoreView;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.google.firebase.auth.FirebaseAuth;

import ads.AdManager2;

import com.ixlefen.colorkeyboard.neonled.App.AppContext;

import app.base.BaseFragment;

import app.config.ConfigValues;

import app.databinding.FragmentSettingsBinding;

import app.settings2.KeyboardSettingsFragment;
import app.settings2.SoundSettingsFragment;

import app.ads.FullScreenAdHolder;

import com.google.firebase.auth.FirebaseUser;

import viewbinding.LayoutPremiumBinding;

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import app.settings.ClickListener;
import app.settings.SettingsAdListener;
import app.settings.SwitchListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen fragment; the premium field it reads and writes is inherited from BaseFragment,
 * together with getShared, getBaseActivity and the lifecycle hooks it overrides.
 */
public final class SettingsFragment extends BaseFragment {
    public static final int defaultMode = 0;
    /**
     * Holds the root and child views. It is null until onCreateView assigns it, and each later
     * access goes through Intrinsics.checkNotNull, which throws if it is still null.
     */
    public FragmentSettingsBinding binding;
    /**
     * Caches the shared interstitial holder taken from AdManager2.interstitial; it stays null
     * until refreshPremiumState or onActionSelected finds interstitials allowed.
     */
    public FullScreenAdHolder interstitialAd;
    /**
     * Action key that openSelectedScreen switches on; "action_ads_none" matches no case, so
     * nothing opens.
     */
    public String selectedAction = "action_ads_none";

    /**
     * Records the requested action, then either shows an interstitial or opens the screen at once.
     * When the ad is shown here, this method never calls openSelectedScreen itself, and
     * selectedAction stays set for whatever runs later.
     */
    public static final void onActionSelected(SettingsFragment settingsFragment, String str) {
        settingsFragment.selectedAction = str;
        // The cached holder is read before any reload, so a fragment whose holder was never set
        // takes the second branch.
        FullScreenAdHolder fullScreenAdHolder = settingsFragment.interstitialAd;
        showAd:
        {
            // All four conditions must hold to show the ad now: a cached holder exists, its ad is
            // loaded, config and premium allow interstitials, and the app reports
            // isShowInterFirst; a false value for any of them skips the ad.
            if (fullScreenAdHolder != null && fullScreenAdHolder.isAdLoaded() && settingsFragment.canShowInterstitial() && AppContext.getApp().isShowInterFirst()) {
                AdManager2.getInstance().showInterstitialAd(settingsFragment.getBaseActivity(), settingsFragment.interstitialAd, "settings_fragment", new SettingsAdListener(settingsFragment, 1));
                // Leaving the labelled block skips both the preload below and openSelectedScreen,
                // but the remote-config reset after the block still runs.
                break showAd;
            }
            // No ad is shown on this path; when interstitials are allowed it only starts a load so
            // that a later action may find the ad ready. For example, a premium user fails
            // canShowInterstitial, so no load starts and the screen opens straight away.
            if (settingsFragment.canShowInterstitial() && settingsFragment.canShowInterstitial()) {
                AdManager2 adManager = AdManager2.getInstance();
                BaseActivity activity = settingsFragment.getBaseActivity();
                // The ad unit id is read from a string resource by its numeric id, and the
                // placement name "settings_fragment" is passed with it.
                String adId = settingsFragment.getString(2132083062);
                FullScreenAdHolder holder = adManager.interstitial;
                if (!holder.isAdLoaded()) {
                    holder.loadAd(activity, adId, "settings_fragment", null);
                }
                // The fragment keeps the same shared holder whether or not a load was started, so
                // its isAdLoaded answer changes once the load finishes.
                settingsFragment.interstitialAd = holder;
            }
            // Runs on every path where no ad was shown, which also clears selectedAction.
            settingsFragment.openSelectedScreen();
        }
        // Clears the app's useRemoteConfig flag after any action, whether or not an ad was shown.
        App app = AppContext.getApp();
        if (app.useRemoteConfig) {
            app.useRemoteConfig = false;
        }
    }

    /**
     * Attaches a listener to each interactive view. Each ClickListener gets this fragment and its
     * own mode number, 0 through 15 across the sixteen clickable views with no repeats.
     * SwitchListener modes 0 through 3 go to the four toggles in the order swipe, suggestion,
     * auto-correct, voice.
     */
    @Override
    public final void setupListeners() {
        FragmentSettingsBinding fragmentSettingsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding);
        // The banner root is cast to ConstraintLayout; onCreateView stores that same view, already
        // cast to ConstraintLayout, as the banner's root and as this field.
        ConstraintLayout prePremium = (ConstraintLayout) fragmentSettingsBinding.premiumBanner.prePremium;
        Intrinsics.checkNotNullExpressionValue(prePremium, "prePremium");
        // Mode 6 belongs to the premium banner, so a new listener on another view needs an unused
        // mode number.
        ViewUtils.setClickListener(prePremium, new ClickListener(this, 6));
        FragmentSettingsBinding fragmentSettingsBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding2);
        PreferenceView preAccount = fragmentSettingsBinding2.preAccount;
        Intrinsics.checkNotNullExpressionValue(preAccount, "preAccount");
        ViewUtils.setClickListener(preAccount, new ClickListener(this, 8));
        FragmentSettingsBinding fragmentSettingsBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding3);
        ImageView ivAccount = fragmentSettingsBinding3.ivAccount;
        Intrinsics.checkNotNullExpressionValue(ivAccount, "ivAccount");
        ViewUtils.setClickListener(ivAccount, new ClickListener(this, 9));
        FragmentSettingsBinding fragmentSettingsBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding4);
        PreferenceView preKey = fragmentSettingsBinding4.preKey;
        Intrinsics.checkNotNullExpressionValue(preKey, "preKey");
        ViewUtils.setClickListener(preKey, new ClickListener(this, 10));
        FragmentSettingsBinding fragmentSettingsBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding5);
        PreferenceView preSoundAnimation = fragmentSettingsBinding5.preSoundAnimation;
        Intrinsics.checkNotNullExpressionValue(preSoundAnimation, "preSoundAnimation");
        ViewUtils.setClickListener(preSoundAnimation, new ClickListener(this, 11));
        FragmentSettingsBinding fragmentSettingsBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding6);
        PreferenceView preKeyboardLayout = fragmentSettingsBinding6.preKeyboardLayout;
        Intrinsics.checkNotNullExpressionValue(preKeyboardLayout, "preKeyboardLayout");
        ViewUtils.setClickListener(preKeyboardLayout, new ClickListener(this, 12));
        FragmentSettingsBinding fragmentSettingsBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding7);
        PreferenceView preLanguage = fragmentSettingsBinding7.preLanguage;
        Intrinsics.checkNotNullExpressionValue(preLanguage, "preLanguage");
        ViewUtils.setClickListener(preLanguage, new ClickListener(this, 13));
        FragmentSettingsBinding fragmentSettingsBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding8);
        PreferenceView preNote = fragmentSettingsBinding8.preNote;
        Intrinsics.checkNotNullExpressionValue(preNote, "preNote");
        ViewUtils.setClickListener(preNote, new ClickListener(this, 14));
        FragmentSettingsBinding fragmentSettingsBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding9);
        PreferenceView preShortcut = fragmentSettingsBinding9.preShortcut;
        Intrinsics.checkNotNullExpressionValue(preShortcut, "preShortcut");
        ViewUtils.setClickListener(preShortcut, new ClickListener(this, 15));
        FragmentSettingsBinding fragmentSettingsBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding10);
        // The four toggles get check-box listeners rather than click listeners, and onResume
        // resets their checked state from shared preferences.
        fragmentSettingsBinding10.swipeSmart.setOnCheckBoxListener(new SwitchListener(this, 0));
        FragmentSettingsBinding fragmentSettingsBinding11 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding11);
        fragmentSettingsBinding11.correctSuggest.setOnCheckBoxListener(new SwitchListener(this, 1));
        FragmentSettingsBinding fragmentSettingsBinding12 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding12);
        fragmentSettingsBinding12.autoCorrect.setOnCheckBoxListener(new SwitchListener(this, 2));
        FragmentSettingsBinding fragmentSettingsBinding13 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding13);
        fragmentSettingsBinding13.voiceInput.setOnCheckBoxListener(new SwitchListener(this, 3));
        FragmentSettingsBinding fragmentSettingsBinding14 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding14);
        // Modes 0 through 4 cover the update, rate, policy, feedback and remove-ads rows in that
        // order.
        PreferenceView preUpdateApp = fragmentSettingsBinding14.preUpdateApp;
        Intrinsics.checkNotNullExpressionValue(preUpdateApp, "preUpdateApp");
        ViewUtils.setClickListener(preUpdateApp, new ClickListener(this, 0));
        FragmentSettingsBinding fragmentSettingsBinding15 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding15);
        PreferenceView preRateApp = fragmentSettingsBinding15.preRateApp;
        Intrinsics.checkNotNullExpressionValue(preRateApp, "preRateApp");
        ViewUtils.setClickListener(preRateApp, new ClickListener(this, 1));
        FragmentSettingsBinding fragmentSettingsBinding16 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding16);
        PreferenceView prePolicy = fragmentSettingsBinding16.prePolicy;
        Intrinsics.checkNotNullExpressionValue(prePolicy, "prePolicy");
        ViewUtils.setClickListener(prePolicy, new ClickListener(this, 2));
        FragmentSettingsBinding fragmentSettingsBinding17 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding17);
        PreferenceView preFeedback = fragmentSettingsBinding17.preFeedback;
        Intrinsics.checkNotNullExpressionValue(preFeedback, "preFeedback");
        ViewUtils.setClickListener(preFeedback, new ClickListener(this, 3));
        FragmentSettingsBinding fragmentSettingsBinding18 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding18);
        PreferenceView preRemoveAds = fragmentSettingsBinding18.preRemoveAds;
        Intrinsics.checkNotNullExpressionValue(preRemoveAds, "preRemoveAds");
        ViewUtils.setClickListener(preRemoveAds, new ClickListener(this, 4));
        FragmentSettingsBinding fragmentSettingsBinding19 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding19);
        // The two promoted-app views keep listeners (modes 5 and 7) even though
        // refreshPremiumState always hides them.
        MyAppStoreView appVolume = fragmentSettingsBinding19.appVolume;
        Intrinsics.checkNotNullExpressionValue(appVolume, "appVolume");
        ViewUtils.setClickListener(appVolume, new ClickListener(this, 5));
        FragmentSettingsBinding fragmentSettingsBinding20 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding20);
        MyAppStoreView appMessage = fragmentSettingsBinding20.appMessage;
        Intrinsics.checkNotNullExpressionValue(appMessage, "appMessage");
        ViewUtils.setClickListener(appMessage, new ClickListener(this, 7));
    }

    /**
     * Shows the signed-in user's email as the account row summary, or a localized not-signed-in
     * text when no user exists.
     */
    public final void updateAccountSummary() {
        try {
            // Any exception raised while reading the user or setting the summary is caught and
            // printed, so the summary keeps its previous text.
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            FragmentSettingsBinding fragmentSettingsBinding = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding);
            // The email may be null for a signed-in user with no email, in which case that null is
            // what gets passed to setSummary.
            fragmentSettingsBinding.preAccount.setSummary(currentUser != null ? currentUser.getEmail() : getBaseActivity().getString(R.string.account_not_signed_in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the update row only when the host activity is MainActivity and it holds non-null
     * appUpdateInfo; in any other host the row is hidden.
     */
    public final void updateUpdateVisibility() {
        // The instanceof check on getActivity guards the cast applied to getBaseActivity, so both
        // must return the same activity.
        boolean updateAvailable = getActivity() instanceof MainActivity && ((MainActivity) getBaseActivity()).appUpdateInfo != null;
        FragmentSettingsBinding fragmentSettingsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding);
        PreferenceView preUpdateApp = fragmentSettingsBinding.preUpdateApp;
        Intrinsics.checkNotNullExpressionValue(preUpdateApp, "preUpdateApp");
        ViewUtils.setVisible(preUpdateApp, updateAvailable);
    }

    /**
     * Interstitials are allowed when the user is not premium and either no config has loaded or
     * the "key_is_show_inter_setting" flag is true. A missing config therefore counts as
     * permission, not refusal.
     */
    public final boolean canShowInterstitial() {
        ConfigValues configValues = AppContext.getApp().configValues;
        return (configValues == null || configValues.getBoolean("key_is_show_inter_setting")) && !this.premium;
    }

    /**
     * Opens the sub-screen named by selectedAction. The note, shortcut, language and layout
     * actions start activities, while the key and sound actions swap in fragments through the base
     * activity under fixed tags.
     */
    public final void openSelectedScreen() {
        // A null selectedAction makes this String switch throw NullPointerException, and an
        // unknown string falls through with nothing opened.
        switch (this.selectedAction) {
            case "action_ads_note":
                startActivity(new Intent(getBaseActivity(), NoteActivity.class));
                break;
            case "action_ads_shortcut":
                startActivity(new Intent(getBaseActivity(), ShortcutActivity.class));
                break;
            case "action_ads_key":
                getBaseActivity().showFragment(new KeyboardSettingsFragment(), "tag_fragment_default_key");
                break;
            case "action_ads_sound_animation":
                getBaseActivity().showFragment(new SoundSettingsFragment(), "tag_fragment_default_sound");
                break;
            case "action_ads_language":
                startActivity(new Intent(getBaseActivity(), LanguageActivity.class));
                break;
            case "action_ads_keyboard_layout":
                startActivity(new Intent(getBaseActivity(), DetailLayoutActivity.class));
                break;
        }
        // Resetting after the switch means a second call with no new action opens nothing.
        this.selectedAction = "action_ads_none";
    }

    /**
     * Inflates the layout without attaching it and builds the binding by looking up each child id
     * in a fixed order. The first id that is missing makes it throw NullPointerException naming
     * that id's resource, and no binding is assigned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is inflated with attachToRoot false, since the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Each child is looked up by id; the first missing one is reported by its resource name.
        int missingId = R.id.app_message;
        missing:
        {
            // Before each lookup missingId is set to the id being sought, so breaking out of the
            // block reports exactly the view that was not found.
            MyAppStoreView appMessage = (MyAppStoreView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_message);
            if (appMessage == null) {
                break missing;
            }
            missingId = R.id.app_volume;
            MyAppStoreView appVolume = (MyAppStoreView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_volume);
            if (appVolume == null) {
                break missing;
            }
            missingId = R.id.iv_account;
            ImageView ivAccount = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_account);
            if (ivAccount == null) {
                break missing;
            }
            missingId = R.id.native_ad;
            NativeAdsView nativeAds = (NativeAdsView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.native_ad);
            if (nativeAds == null) {
                break missing;
            }
            missingId = R.id.pref_account;
            PreferenceView preAccount = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_account);
            if (preAccount == null) {
                break missing;
            }
            missingId = R.id.pref_auto_correct;
            PreferenceView autoCorrect = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_auto_correct);
            if (autoCorrect == null) {
                break missing;
            }
            missingId = R.id.pref_feedback;
            PreferenceView preFeedback = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_feedback);
            if (preFeedback == null) {
                break missing;
            }
            missingId = R.id.pref_general;
            // pref_general must exist, but it is only checked and never stored in the binding.
            if ((PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_general) == null) {
                break missing;
            }
            missingId = R.id.pref_key;
            PreferenceView preKey = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_key);
            if (preKey == null) {
                break missing;
            }
            missingId = R.id.pref_keyboard_layout;
            PreferenceView preKeyboardLayout = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_keyboard_layout);
            if (preKeyboardLayout == null) {
                break missing;
            }
            missingId = R.id.pref_language;
            PreferenceView preLanguage = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_language);
            if (preLanguage == null) {
                break missing;
            }
            missingId = R.id.pref_note;
            PreferenceView preNote = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_note);
            if (preNote == null) {
                break missing;
            }
            missingId = R.id.pref_policy;
            PreferenceView prePolicy = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_policy);
            if (prePolicy == null) {
                break missing;
            }
            missingId = R.id.pref_rate_app;
            PreferenceView preRateApp = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_rate_app);
            if (preRateApp == null) {
                break missing;
            }
            missingId = R.id.pref_remove_ads;
            PreferenceView preRemoveAds = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_remove_ads);
            if (preRemoveAds == null) {
                break missing;
            }
            missingId = R.id.pref_shortcut;
            PreferenceView preShortcut = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_shortcut);
            if (preShortcut == null) {
                break missing;
            }
            missingId = R.id.pref_sound_animation;
            PreferenceView preSoundAnimation = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_sound_animation);
            if (preSoundAnimation == null) {
                break missing;
            }
            missingId = R.id.pref_suggestion;
            PreferenceView correctSuggest = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_suggestion);
            if (correctSuggest == null) {
                break missing;
            }
            missingId = R.id.pref_swipe_smart;
            PreferenceView swipeSmart = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_swipe_smart);
            if (swipeSmart == null) {
                break missing;
            }
            missingId = R.id.pref_update_app;
            PreferenceView preUpdateApp = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_update_app);
            if (preUpdateApp == null) {
                break missing;
            }
            missingId = R.id.pref_voice_input;
            PreferenceView voiceInput = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pref_voice_input);
            if (voiceInput == null) {
                break missing;
            }
            missingId = R.id.pre_premium;
            // The premium banner is looked up as a plain View because its children are bound
            // separately, inside the nested block below.
            View premiumView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pre_premium);
            if (premiumView == null) {
                break missing;
            }
            // A separate id tracks the banner's children; a missing child is reported through the
            // banner view's resources rather than the root's.
            int missingChildId = R.id.description;
            premiumChildMissing:
            {
                ITextView subtitle = (ITextView) androidx.viewbinding.ViewBindings.findChildViewById(premiumView, R.id.description);
                if (subtitle == null) {
                    break premiumChildMissing;
                }
                missingChildId = R.id.icon;
                ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(premiumView, R.id.icon);
                if (icon == null) {
                    break premiumChildMissing;
                }
                // The banner view is cast to ConstraintLayout, and a non-ConstraintLayout view
                // here would throw ClassCastException.
                ConstraintLayout premiumLayout = (ConstraintLayout) premiumView;
                missingChildId = R.id.title;
                ITextView title = (ITextView) androidx.viewbinding.ViewBindings.findChildViewById(premiumView, R.id.title);
                if (title == null) {
                    break premiumChildMissing;
                }
                // The banner layout is passed twice, once as the root and once as the prePremium
                // field that setupListeners reads.
                LayoutPremiumBinding premiumBanner = new LayoutPremiumBinding(premiumLayout, subtitle, icon, premiumLayout, title);
                // These last two lookups set missingId only after finding a null, but they report
                // the right id the same way. tv_keyboard_section is required and not stored.
                if ((RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_keyboard_section) == null) {
                    missingId = R.id.tv_keyboard_section;
                    break missing;
                }
                RGBTextView premiumBadge = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_badge);
                if (premiumBadge == null) {
                    missingId = R.id.tv_badge;
                    break missing;
                }
                // The inflated root must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout root = (LinearLayout) view;
                // Argument order has to match the FragmentSettingsBinding constructor, because
                // several arguments share the type PreferenceView and a swap would still compile.
                this.binding = new FragmentSettingsBinding(root, appMessage, appVolume, ivAccount, nativeAds, preAccount,
                        autoCorrect, preFeedback, preKey, preKeyboardLayout, preLanguage, preNote, prePolicy, preRateApp,
                        preRemoveAds, preShortcut, preSoundAnimation, correctSuggest, swipeSmart, preUpdateApp, voiceInput,
                        premiumBanner, premiumBadge);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            // Reached only by breaking out of the banner block; it reports the first missing
            // banner child: description, icon or title.
            String resourceName = premiumView.getResources().getResourceName(missingChildId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached by any break out of the outer block, including the two checks that run after the
        // banner has bound.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fixed tag for this fragment; the sub-fragments it opens use their own tags, given in
     * openSelectedScreen.
     */
    @Override
    public final String getFragmentTag() {
        return "tag_fragment_settings";
    }

    /**
     * Pausing needs no extra work here; Android's own onPause is separate from this hook.
     */
    @Override
    public final void onPauseFragment() {
    }

    /**
     * Applies a new premium state: it stores the flag, preloads the interstitial when allowed,
     * shows or hides the native ad and badge, hides the promoted-app views, and sets the banner's
     * icon and title. Because binding is dereferenced, it must run after onCreateView.
     */
    @Override
    public final void refreshPremiumState(boolean premium) {
        // Stored first, because canShowInterstitial and the native-ad check below both read the
        // updated flag.
        this.premium = premium;
        // Starts a load only when none is loaded, so repeated calls don't reload an ad that is
        // already waiting.
        if (canShowInterstitial()) {
            AdManager2 adManager = AdManager2.getInstance();
            BaseActivity activity = getBaseActivity();
            String adId = getString(2132083062);
            FullScreenAdHolder holder = adManager.interstitial;
            if (!holder.isAdLoaded()) {
                holder.loadAd(activity, adId, "settings_fragment", null);
            }
            this.interstitialAd = holder;
        }
        // The config is read again here, separately from the read inside canShowInterstitial.
        ConfigValues configValues = AppContext.getApp().configValues;
        // With && evaluated before ||, this hides the ads when a loaded config turns off
        // "key_is_show_native_setting", or when the user is premium. When the config is null and
        // the user is not premium, the native ad is requested.
        if (configValues != null && !configValues.getBoolean("key_is_show_native_setting") || this.premium) {
            FragmentSettingsBinding fragmentSettingsBinding = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding);
            // 8 is View.GONE, so the native ad and badge take no layout space.
            fragmentSettingsBinding.nativeAds.setVisibility(8);
            FragmentSettingsBinding fragmentSettingsBinding2 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding2);
            fragmentSettingsBinding2.premiumBadge.setVisibility(8);
        } else {
            // The layout id picks the small native ad template; SettingsAdListener with mode 0
            // handles the result.
            AdManager2.getInstance().showNativeSmallAd(getBaseActivity(), getString(2132083398), "settings_fragment", 2131624108, new SettingsAdListener(this, 0));
        }
        // Both promoted-app views are hidden on every call, whatever the premium state.
        FragmentSettingsBinding fragmentSettingsBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding3);
        fragmentSettingsBinding3.appVolume.setVisibility(8);
        FragmentSettingsBinding fragmentSettingsBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding4);
        fragmentSettingsBinding4.appMessage.setVisibility(8);
        // Premium users see one icon and title; others see a different icon and title. The
        // subtitle resource is the same in both branches.
        if (this.premium) {
            FragmentSettingsBinding fragmentSettingsBinding5 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding5);
            ((ImageView) fragmentSettingsBinding5.premiumBanner.icon).setImageResource(2131231255);
            FragmentSettingsBinding fragmentSettingsBinding6 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding6);
            ((ITextView) fragmentSettingsBinding6.premiumBanner.title).setText(getBaseActivity().getString(2132083492));
            FragmentSettingsBinding fragmentSettingsBinding7 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding7);
            ((ITextView) fragmentSettingsBinding7.premiumBanner.subtitle).setText(getBaseActivity().getString(2132083494));
            return;
        }
        // Non-premium path; unlike the premium path, it needs no early return because it is last.
        FragmentSettingsBinding fragmentSettingsBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding8);
        ((ImageView) fragmentSettingsBinding8.premiumBanner.icon).setImageResource(2131231410);
        FragmentSettingsBinding fragmentSettingsBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding9);
        ((ITextView) fragmentSettingsBinding9.premiumBanner.title).setText(getBaseActivity().getString(2132084784));
        FragmentSettingsBinding fragmentSettingsBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding10);
        ((ITextView) fragmentSettingsBinding10.premiumBanner.subtitle).setText(getBaseActivity().getString(2132083494));
    }

    /**
     * Hiding needs no extra work here.
     */
    @Override
    public final void onHideFragment() {
    }

    /**
     * Reacts to preference keys sent by the base class; any key other than the two checked is
     * ignored.
     */
    @Override
    public final void onPreferenceChanged(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Login and update changes each refresh only the row they affect, instead of calling
        // refreshStatus for both.
        if (Intrinsics.areEqual(key, "key_info_log_in_change")) {
            updateAccountSummary();
        } else if (Intrinsics.areEqual(key, "key_update_app_change")) {
            updateUpdateVisibility();
        }
    }

    /**
     * Each time the screen resumes, the four toggles are reset from shared preferences, so changes
     * made elsewhere show here too.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentSettingsBinding fragmentSettingsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding);
        // Each key defaults to true, so a fresh install shows all four toggles switched on.
        fragmentSettingsBinding.swipeSmart.setCheckbox(getShared().getBoolean("key_swipe_smart", true));
        FragmentSettingsBinding fragmentSettingsBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding2);
        fragmentSettingsBinding2.correctSuggest.setCheckbox(getShared().getBoolean("key_correct_suggest", true));
        FragmentSettingsBinding fragmentSettingsBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding3);
        fragmentSettingsBinding3.autoCorrect.setCheckbox(getShared().getBoolean("key_auto_correct", true));
        FragmentSettingsBinding fragmentSettingsBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding4);
        fragmentSettingsBinding4.voiceInput.setCheckbox(getShared().getBoolean("key_voice_input", true));
    }

    /**
     * Refreshes both the account summary and the update row, the same two updates that
     * onPreferenceChanged runs one at a time.
     */
    @Override
    public final void refreshStatus() {
        updateAccountSummary();
        updateUpdateVisibility();
    }

    /**
     * Showing needs no extra work here; listeners and ad state are set up by setupListeners and
     * refreshPremiumState.
     */
    @Override
    public final void onShowFragment() {
    }
}
