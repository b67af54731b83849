/*
 * Routes ad callbacks to one owner picked by the integer kind: 0 a FullScreenAdHolder, 1 a
 * PermissionBaseActivity, 2 a StartPageActivity, 3 a MainActivity, 4 an ItemListFragment, 5 an
 * OnlineKeyboardFragment, 6 a SearchFragment, 7 a KeyboardSettingsFragment, 8 a
 * ShowKeyboardActivity. Each override switches on kind and casts owner to that kind's type, and
 * kinds it does not list do nothing. Screens react to a load failure by hiding their native ad
 * view, dropping the list's ad slot or calling hideNativeAd. They react to a ready native ad by
 * binding it to that view or placing it in a list slot. Kind 0 updates the holder's ad and status
 * and passes the event on.
 */
package app.ads;

import app.bindings.BannerAdBinding;
import app.callbacks.AdController;
import app.database.schema.ActivityNewThemeBinding;
import app.dispatch.TaskRunnable;
import app.itemlist.ItemListAdapter;
import app.keyboardlist.OnlineKeyboardAdapter;
import app.layouts.SearchBinding;
import app.model2.EmojiItem;
import app.model2.OnlineKeyboard;
import app.observer.ItemListFragment;
import app.online.OnlineKeyboardFragment;
import app.settings2.KeyboardSettingsFragment;
import app.ui.SearchFragment;
import com.ixlefen.colorkeyboard.neonled.utils.AdUtils;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.colorkeyboard.neonled.ui.flash.ActivityStartPageBinding;
import android.view.View;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.flash.StartPageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

// The kind selects which screen or holder this callback serves.
public final class AdCallbackAdapter extends AdController {

    /**
     * Chooses the branch in every callback; a value outside 0 to 8 turns every callback into a
     * no-op.
     */
    public final int kind;
    /**
     * Cast on each callback to the type its kind expects, so a mismatched owner is not caught by
     * the constructor but fails with ClassCastException at the first callback that kind handles.
     */
    public final Object owner;

    public AdCallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 3:
                // Kind 3 alone acts on a dismissed ad, handing the MainActivity to
                // AdUtils.handleAdDismissed.
                AdUtils.handleAdDismissed((MainActivity) owner);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            // Marking AD_LOAD_FAIL lets the holder start a new load, since its load methods only
            // skip while status is AD_LOADING.
            case 0:
                ((FullScreenAdHolder) owner).status = AdState.AD_LOAD_FAIL;
                // The failure is passed on only when adUnitId is non-null; otherwise the holder's
                // status alone records it.
                AdController adController = (AdController) ((FullScreenAdHolder) owner).adUnitId;
                if (adController != null) {
                    adController.onAdLoadFailed(loadAdError);
                    return;
                }
                return;
            case 1:
                // A hidden ad takes no layout space.
                ((PermissionBaseActivity) owner).getNativeAdView().setVisibility(View.GONE);
                return;
            case 2:
                StartPageActivity startPageActivity = (StartPageActivity) owner;
                // A missing binding never returns normally. The Intrinsics call throws, and throw null raises
                // NullPointerException if it returns.
                ActivityStartPageBinding startBinding = startPageActivity.binding;
                if (startBinding != null) {
                    ((NativeAdsView) startBinding.templateViewAd).setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 4:
                ItemListFragment itemListFragment = (ItemListFragment) owner;
                ArrayList items = itemListFragment.items;
                // Drop the ad slot at position 3 when no ad could be loaded.
                if (items.size() > 3 && !(items.get(3) instanceof EmojiItem)) {
                    // With items [a, b, c, slot, d] the entry at index 3 is removed, leaving [a,
                    // b, c, d]; a list of 3 or fewer items, or an EmojiItem at index 3, is left
                    // untouched.
                    items.remove(3);
                    ItemListAdapter adapter = itemListFragment.adapter;
                    if (adapter != null) {
                        // The same list instance is resubmitted after the change; with no adapter
                        // yet, the list keeps the change for later.
                        adapter.submitItems(items);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((OnlineKeyboardFragment) owner).hideNativeAd();
                return;
            case 6:
                SearchBinding searchBinding = ((SearchFragment) owner).binding;
                // checkNotNull throws NullPointerException when binding is null, so a failure
                // arriving with no binding ends in an exception rather than being ignored.
                Intrinsics.checkNotNull(searchBinding);
                ((NativeAdsView) searchBinding.nativeAdView).setVisibility(View.GONE);
                return;
            case 7:
                BannerAdBinding bannerAdBinding = ((KeyboardSettingsFragment) owner).binding;
                // Same null rule as kind 6, applied to the settings fragment's binding.
                Intrinsics.checkNotNull(bannerAdBinding);
                ((NativeAdsView) bannerAdBinding.nativeAdView).setVisibility(View.GONE);
                return;
            case 8:
                ActivityNewThemeBinding activityNewThemeBinding = ((ShowKeyboardActivity) owner).binding;
                // A null binding throws UninitializedPropertyAccessException here, as in kind 2.
                if (activityNewThemeBinding != null) {
                    NativeAdsView nativeAdsView = (NativeAdsView) activityNewThemeBinding.nativeAdView;
                    Intrinsics.checkNotNullExpressionValue(nativeAdsView, "nativeAdView");
                    ViewUtils.setVisible(nativeAdsView, false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            default:
                return;
        }
    }

    @Override
    public final void onNativeAdReady(NativeAdHolder nativeAdHolder) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                PermissionBaseActivity permissionBaseActivity = (PermissionBaseActivity) owner;
                // The holder is kept in adRequest before binding, so the activity still references
                // it if bindAd throws; this kind has no catch.
                permissionBaseActivity.adRequest = nativeAdHolder;
                permissionBaseActivity.getNativeAdView().bindAd(permissionBaseActivity, nativeAdHolder);
                return;
            case 2:
                StartPageActivity startPageActivity = (StartPageActivity) owner;
                try {
                    // The flag is set before binding, so it stays true even when binding fails and
                    // the catch hides the view.
                    startPageActivity.hasLoadedNativeAd = true;
                    ActivityStartPageBinding startBinding = startPageActivity.binding;
                    if (startBinding == null) {
                        // UninitializedPropertyAccessException is a RuntimeException, so this
                        // throw is caught below. The catch then finds the same null binding and
                        // throws again, this time out of the callback.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((NativeAdsView) startBinding.templateViewAd).bindAd(startPageActivity, nativeAdHolder);
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityStartPageBinding fallbackBinding = startPageActivity.binding;
                    if (fallbackBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    NativeAdsView templateViewAd = (NativeAdsView) fallbackBinding.templateViewAd;
                    Intrinsics.checkNotNullExpressionValue(templateViewAd, "templateViewAd");
                    ViewUtils.setVisible(templateViewAd, false);
                }
                return;
            case 3:
            default:
                // Kind 3 and unknown kinds ignore ready native ads.
                return;
            case 4:
                ItemListFragment itemListFragment = (ItemListFragment) owner;
                ArrayList items = itemListFragment.items;
                // Put the loaded ad into the slot at position 3.
                if (items.size() > 3 && !(items.get(3) instanceof EmojiItem) && !(items.get(3) instanceof NativeAdHolder)) {
                    // With [a, b, c, x, d], index 3 becomes the ad. When index 3 already holds a
                    // NativeAdHolder, a second ad does not replace it, and an EmojiItem there is
                    // never overwritten.
                    items.set(3, nativeAdHolder);
                    ItemListAdapter adapter = itemListFragment.adapter;
                    if (adapter != null) {
                        adapter.submitItems(items);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                OnlineKeyboardFragment onlineKeyboardFragment = (OnlineKeyboardFragment) owner;
                ArrayList keyboards = onlineKeyboardFragment.items;
                // Kind 5 uses index 0 instead: any item there that is not an OnlineKeyboard,
                // including an earlier NativeAdHolder, is replaced, and an empty list is left
                // alone.
                if (!keyboards.isEmpty() && !(keyboards.get(0) instanceof OnlineKeyboard)) {
                    keyboards.set(0, nativeAdHolder);
                    OnlineKeyboardAdapter keyboardAdapter = onlineKeyboardFragment.adapter;
                    if (keyboardAdapter != null) {
                        keyboardAdapter.submitItems(keyboards);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                SearchFragment searchFragment = (SearchFragment) owner;
                try {
                    SearchBinding searchBinding = searchFragment.binding;
                    Intrinsics.checkNotNull(searchBinding);
                    NativeAdsView nativeAdsView = (NativeAdsView) searchBinding.nativeAdView;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. That and a null binding are caught below and the ad view hidden,
                    // but a null binding seen again in the catch throws uncaught.
                    nativeAdsView.bindAd(searchFragment.requireActivity(), nativeAdHolder);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    SearchBinding fallbackSearchBinding = searchFragment.binding;
                    Intrinsics.checkNotNull(fallbackSearchBinding);
                    NativeAdsView nativeAdView = (NativeAdsView) fallbackSearchBinding.nativeAdView;
                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "nativeAdView");
                    ViewUtils.setVisible(nativeAdView, false);
                    return;
                }
            case 7:
                KeyboardSettingsFragment keyboardSettingsFragment = (KeyboardSettingsFragment) owner;
                try {
                    BannerAdBinding bannerAdBinding = keyboardSettingsFragment.binding;
                    Intrinsics.checkNotNull(bannerAdBinding);
                    NativeAdsView settingsAdView = (NativeAdsView) bannerAdBinding.nativeAdView;
                    // Same binding and fallback rules as kind 6.
                    settingsAdView.bindAd(keyboardSettingsFragment.requireActivity(), nativeAdHolder);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    BannerAdBinding fallbackBannerBinding = keyboardSettingsFragment.binding;
                    Intrinsics.checkNotNull(fallbackBannerBinding);
                    NativeAdsView nativeViewAd = (NativeAdsView) fallbackBannerBinding.nativeAdView;
                    Intrinsics.checkNotNullExpressionValue(nativeViewAd, "nativeViewAd");
                    ViewUtils.setVisible(nativeViewAd, false);
                    return;
                }
            case 8:
                ShowKeyboardActivity showKeyboardActivity = (ShowKeyboardActivity) owner;
                ActivityNewThemeBinding activityNewThemeBinding = showKeyboardActivity.binding;
                if (activityNewThemeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                NativeAdsView themeAdView = (NativeAdsView) activityNewThemeBinding.nativeAdView;
                Intrinsics.checkNotNullExpressionValue(themeAdView, "nativeAdView");
                themeAdView.bindAd(showKeyboardActivity, nativeAdHolder);
                // ad_body is looked up after bindAd, so it is read from the view as bound.
                View adBody = themeAdView.findViewById(R.id.ad_body);
                // post queues the TaskRunnable of kind 16 on the UI thread, to run after the
                // current work, with the holder and the body view as its inputs.
                adBody.post(new TaskRunnable(16, nativeAdHolder, adBody));
                return;
        }
    }

    @Override
    public final void onNextAction() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            // Kind 3 alone handles onNextAction, running the MainActivity's pending action.
            case 3:
                ((MainActivity) owner).performPendingAction();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRewardedAdLoaded(RewardedAd rewardedAd) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            // The rewarded ad and AD_LOADED are stored before forwarding, so the holder already
            // reports the ad when the listener runs.
            case 0:
                ((FullScreenAdHolder) owner).ad = rewardedAd;
                ((FullScreenAdHolder) owner).status = AdState.AD_LOADED;
                AdController adController = (AdController) ((FullScreenAdHolder) owner).adUnitId;
                if (adController != null) {
                    adController.onRewardedAdLoaded(rewardedAd);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Shown events pass through only for kind 0, and the holder's status is left
                // unchanged.
                AdController adController = (AdController) ((FullScreenAdHolder) owner).adUnitId;
                if (adController != null) {
                    adController.onAdShown();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
