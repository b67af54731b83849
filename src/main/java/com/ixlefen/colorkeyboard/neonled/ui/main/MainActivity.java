/*
 * Main screen of a neon keyboard app: four tab fragments sit in a ViewPager2 that ignores swipes
 * and is driven by a bottom SpaceNavigationView, while theme clicks, settings shortcuts and
 * incoming intents are routed to other screens. createContentView fills binding, which initViews,
 * initListeners, applyTheme and most other methods read, so nothing that touches views may run
 * before it. Actions that may be preceded by an interstitial go through showAdThenAction, which
 * parks the action string in pendingAction; performPendingAction later runs it and resets the
 * field. The signed-in user's database record is observed through userListener between
 * listenUserData and releasePresenter, and accUser, when present, feeds the coin and
 * purchased-theme sync. The class also drives the rate dialog, the keyboard-permission bottom
 * sheet, the notification permission request and the flexible in-app update flow.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main;

import adapter.MainPagerAdapter;

import app.ads.AdCallbackAdapter;
import app.ads.FullScreenAdHolder;

import ads.AdManager2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.viewpager2.widget.ViewPager2;

import appinfo.AppInfoProvider;


import com.google.firebase.auth.FirebaseUser;

import binding.ViewBindingHolder;

import callbacks.TaskResultListener;

import category.CategoryKeyboardFragment;

import kotlin.collections.CollectionsKt;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.premium.PremiumActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.SpaceItem;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.SpaceNavigationView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import database.UserDatabase;

import app.settings2.KeyboardSettingsFragment;
import app.settings2.SoundSettingsFragment;

import app.databinding.LayoutDetailBinding;

import dialog.AppDialog;
import dialog.DialogHolder;

import emoji.EmojiFragment;


import kotlin.jvm.functions.Function1;

import host.ActivityHost;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import lazyinit.LazyProvider;

import listeners.CompleteListener;

import liveobservers.ObserverAdapter;


import mainhelpers.BottomSheetStateCallback;
import app.handlers.NoOpBooleanHandler;
import mainhelpers.InstallStateListener;
import mainhelpers.MainAction;
import mainhelpers.MainResultCallback;
import mainhelpers.MainRunnable;
import mainhelpers.MyThemeListener;
import mainhelpers.PageChangeCallback;
import mainhelpers.SpaceClickListener;
import mainhelpers.ThemeClickListener;
import app.handlers.UserDataListener;


import app.model2.OnlineKeyboard;

import app.presenter.SearchPresenter;

import mytheme.MyThemeFragment;

import navigation.SpaceLongClickListener;

import permission.PermissionUtils;


import app.pager.SuggestionAdapter;

import presenterconsumers.PresenterConsumer;

import ratebinding.RateDialogBinding;

import ratedialog.DismissListener;
import ratedialog.RatingChangeListener;
import ratedialog.SubmitClickListener;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import app.config.ConfigValues;

import app.content.cache.DefaultDataLoader;




import settings.SettingsFragment;

import shop.ShopFragment;

import state.ScreenState;

import taskwrappers.SuccessListenerAdapter;

import kotlin.text.StringsKt;

import userstore.UserStore;

import utils.MessageUtils;

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

/**
 * Receives theme clicks through onThemeSelected and answers the host's request for a native ad
 * view through getNativeAdView; everything else is wired through helper listener objects that hold
 * a reference to this activity.
 */
public final class MainActivity extends PermissionBaseActivity implements ThemeClickListener, ActivityHost {
    public static final int INITIAL_INDEX = 0;
    /**
     * View holder built by createContentView; null until then, so every method that casts its
     * fields depends on that call having happened.
     */
    public ViewBindingHolder binding;
    public MyThemeFragment myThemeFragment;
    public SuggestionAdapter presenter;
    public ShopFragment shopFragment;
    public SettingsFragment settingsFragment;
    public EmojiFragment emojiFragment;
    public BottomSheetBehavior bottomSheetBehavior;
    public DialogHolder rateDialog;
    public OnlineKeyboard selectedTheme;
    public AccUser accUser;
    public ReviewManager reviewManager;
    /**
     * Pager index restored from saved state; initViews uses it only to pick the tab title for the
     * view_screen_ analytics event.
     */
    public int currentPosition;
    /**
     * Raised by the "key_need_show_rate" preference and cleared by checkShowRate the moment it
     * decides to show the dialog, so one request yields at most one dialog.
     */
    public boolean needShowRate;
    public ScreenState screenState;
    public AppUpdateInfo appUpdateInfo;
    /**
     * Restored from saved state in initViews and written back unchanged in onSaveInstanceState;
     * defaults to the shop tag.
     */
    public String currentTag = "tag_fragment_shop";
    /**
     * "action_ads_none" means nothing is waiting. showAdThenAction stores an action here before
     * deciding about the ad, and performPendingAction always resets it after running, so a late ad
     * callback cannot run the same action twice.
     */
    public String pendingAction = "action_ads_none";
    /**
     * Where the selected theme was clicked; openThemeDetail chooses which analytics event to log
     * from its shape.
     */
    public String themePlace = "";
    /**
     * Pager pages in a fixed order filled once in initViews: shop, my themes, emoji, settings.
     */
    public final ArrayList fragments = new ArrayList<>();
    /**
     * These three positions come from saved state and are copied into their fragments before the
     * pager is built, so a recreated activity reopens each sub page where it was.
     */
    public int currentShopCategory = 0;
    public int currentMyTheme = 0;
    public int currentEmoji = 0;
    /**
     * The shared interstitial holder taken from AdManager2; kept so showAdThenAction can check
     * isLoaded without asking the manager again.
     */
    public FullScreenAdHolder interstitialAd = null;
    /**
     * Consumed by onScreenResumed: the keyboard preview is opened on the next resume only if the
     * keyboard has been enabled by then.
     */
    public boolean pendingShowKeyboard = false;
    /**
     * Built on the first getUpdateManager call, so the update manager is created only when the
     * update feature or completeUpdate actually needs it.
     */
    public final Lazy updateManagerLazy = LazyKt.lazy(new LazyProvider(this, 4));
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    /**
     * Launchers are registered in field initializers because androidx requires
     * registerForActivityResult before the activity reaches STARTED; each gets its own
     * MainResultCallback instance, told apart by its index.
     */
    public final ActivityResultLauncher updateLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MainResultCallback(this, 0));
    public final UserDataListener userListener = new UserDataListener(this, 0);
    public final BottomSheetStateCallback bottomSheetCallback = new BottomSheetStateCallback(this, 0);
    public final MyThemeListener myThemeListener = new MyThemeListener(this);
    /**
     * Launched from loadData on Android 13 and later to ask for the notification permission.
     */
    public final ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainResultCallback(this, 1));
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultCallback(this, 2));
    public final ActivityResultLauncher requestLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MainResultCallback(this, 3));

    @Override
    public final void initViews() {
        // The holder starts empty; showRateDialog creates and stores the dialog inside it when
        // first needed.
        rateDialog = new DialogHolder(6);
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if the application context is unavailable, so
        // ReviewManagerFactory always receives a context.
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = ReviewManagerFactory.create(context);

        // Bundle.getInt returns 0 for absent keys, so a bundle missing any of these entries
        // reopens that page at its first position.
        BaseBundle state = savedState;
        if (state != null) {
            currentPosition = state.getInt("key_current_position_fragment_main_activity");
            currentShopCategory = state.getInt("key_current_category_shop_theme_fragment");
            currentMyTheme = state.getInt("key_current_my_theme_fragment");
            currentEmoji = state.getInt("key_current_emoji_fragment");
        }

        // The fallback is applied twice, through getString's default and the null check, so
        // currentTag ends up as the shop tag whenever nothing was saved.
        String tag = "tag_fragment_shop";
        if (savedState != null) {
            String string = savedState.getString("key_current_tag_fragment_main_activity", "tag_fragment_shop");
            if (string != null) {
                tag = string;
            }
        }
        currentTag = tag;

        // Each fragment receives its restored position before being added to the list, so it can
        // start on that position when first displayed.
        shopFragment = new ShopFragment();
        shopFragment.currentCategory = currentShopCategory;
        myThemeFragment = new MyThemeFragment();
        myThemeFragment.currentPosition = currentMyTheme;
        myThemeFragment.listener = myThemeListener;
        settingsFragment = new SettingsFragment();
        emojiFragment = new EmojiFragment();
        emojiFragment.currentPosition = currentEmoji;
        // The add order fixes the page indices: 0 shop, 1 my themes, 2 emoji, 3 settings; the
        // navigation items below are added in the same order.
        ArrayList list = fragments;
        if (shopFragment != null) {
            list.add(shopFragment);
        }
        if (myThemeFragment != null) {
            list.add(myThemeFragment);
        }
        if (emojiFragment != null) {
            list.add(emojiFragment);
        }
        if (settingsFragment != null) {
            list.add(settingsFragment);
        }

        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(4);
        // The adapter receives the same list instance, so the page order above is the order it
        // serves.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, list, "tag_fragment_home");
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        ViewPager2 pager = (ViewPager2) binding.viewPager;
        // Registered on the pager so page changes are reported to PageChangeCallback.
        PageChangeCallback pageChangeCallback = new PageChangeCallback();
        pager.registerOnPageChangeCallback(pageChangeCallback);

        ArrayList list1 = new ArrayList<>();
        // One navigation item per page, in page order; each pairs a string resource title with a
        // drawable resource.
        list1.add(new SpaceItem(getString(2132083586), 2131231291));
        list1.add(new SpaceItem(getString(2132083395), 2131231331));
        list1.add(new SpaceItem(getString(2132082919), 2131231402));
        list1.add(new SpaceItem(getString(2132083555), 2131231363));
        // Items are appended straight into the view's spaceItems list before listeners are
        // attached.
        for (SpaceItem item : (ArrayList<SpaceItem>) list1) {
            ((SpaceNavigationView) binding.spaceNavigation).spaceItems.add(item);
        }

        SpaceNavigationView navigationView = (SpaceNavigationView) binding.spaceNavigation;
        navigationView.setCentreButtonIconColorFilterEnabled(false);
        ((SpaceNavigationView) binding.spaceNavigation).setSpaceOnClickListener(new SpaceClickListener(this));
        ((SpaceNavigationView) binding.spaceNavigation).setSpaceOnLongClickListener(new SpaceLongClickListener());
        ((ViewPager2) binding.viewPager).post(new MainRunnable(this, 1));
        ((SpaceNavigationView) binding.spaceNavigation).post(new MainRunnable(this, 2));

        // Picks the title of the restored tab for the analytics event, falling back to the first
        // item's title when the index is out of range; with currentPosition 2 the third item's
        // title is used, lower-cased with Locale.ROOT so the event name does not depend on the
        // device language's casing rules.
        String s;
        if (currentPosition < list1.size()) {
            s = ((SpaceItem) list1.get(currentPosition)).title;
        } else {
            s = getString(2132083586);
        }
        String s2 = s.toLowerCase(Locale.ROOT);
        BaseActivity.trackEvent(this, "view_screen_".concat(s2));

        // BottomSheetBehavior.from needs the sheet to be a direct child of a CoordinatorLayout
        // with a bottom sheet behavior, which createContentView's root provides; the callback then
        // sees every state change of the permission sheet.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((RelativeLayout) binding.bottomSheet);
        bottomSheetBehavior = behavior;
        if (behavior != null) {
            behavior.addBottomSheetCallback(bottomSheetCallback);
        }
        // One-shot flag: the keyboard preview opens once and the flag is cleared immediately, so
        // later launches don't repeat it.
        if (getPrefs().getBoolean("show_keyboard_downloaded", false)) {
            startActivity(new Intent(this, ShowKeyboardActivity.class));
            getPrefs().putBoolean("show_keyboard_downloaded", false);
        }
        // The update check runs only when remote config enables it; a missing config skips it.
        // Success passes the AppUpdateInfo to MainAction index 0 through the listener adapter, and
        // failure goes to MainResultCallback index 4.
        ConfigValues remoteConfig = App.getInstance().configValues;
        if (remoteConfig != null && remoteConfig.getBoolean("key_is_feature_update_app")) {
            AppUpdateManager manager = getUpdateManager();
            Task task;
            task = manager.getAppUpdateInfo();
            MainAction onUpdateInfo = new MainAction(this, 0);
            task.addOnSuccessListener(new SuccessListenerAdapter(4, onUpdateInfo)).addOnFailureListener(new MainResultCallback(this, 4));
        }
    }

    @Override
    public final void initPresenter() {
        // The presenter gets this activity as its view; loadData adds its subscriptions to
        // presenter.disposables and releasePresenter detaches it.
        presenter = new SuggestionAdapter(1);
        presenter.view = this;
    }

    @Override
    public final boolean handleBackPressed() {
        // An expanded permission sheet is collapsed and false is returned without reaching the
        // base back handling; otherwise the base decides.
        if (hidePermissionSheet()) {
            return false;
        }
        return super.handleBackPressed();
    }

    @Override
    public final void releasePresenter() {
        // Detaches the presenter's view first, then stops listening to the signed-in user's
        // record; the listener is removed only if a user is still signed in.
        SearchPresenter current = presenter;
        if (current != null) {
            current.detachView();
        }
        // Destroyed, the activity is no longer told of the user's record.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            UserDatabase.reference(currentUser).removeEventListener(userListener);
        }
    }

    @Override
    public final void onPreferenceChanged(String key) {
        switch (key) {
            // Merges theme ids unlocked by rewarded ads into the account's buyThemeId. With
            // buyThemeId "a;b" and rewarded "b;c", owned is [a, b], only c is new, merged becomes
            // "a;b;c" and is written because it differs from the stored string.
            case "key_update_theme_id_rewarded": {
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null) {
                    AccUser user = accUser;
                    if (user != null) {
                        String buyThemeId = user.getBuyThemeId();
                        if (buyThemeId == null) {
                            buyThemeId = "";
                        }
                        // Kotlin split with limit 0 has no limit and keeps empty pieces, so an
                        // empty string splits into a single empty id.
                        List owned = StringsKt.split(buyThemeId, new String[]{";"}, false, 0);
                        String rewarded = getPrefs().getString("key_theme_id_rewarded", "");
                        StringBuilder sb = new StringBuilder(buyThemeId);
                        Iterable rewardedIds = (Iterable) StringsKt.split(rewarded, new String[]{";"}, false, 0);
                        ArrayList newIds = new ArrayList<>();
                        // Keeps rewarded ids in their order but drops any already owned, so
                        // repeating the same preference change adds nothing.
                        for (Object next : rewardedIds) {
                            if (!owned.contains((String) next)) {
                                newIds.add(next);
                            }
                        }
                        ArrayList appended = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newIds, 10));
                        for (String id : (ArrayList<String>) newIds) {
                            // The separator is added only when the builder already has text, so
                            // starting from an empty buyThemeId and a rewarded "x" gives "x", not
                            // ";x".
                            if (sb.length() > 0) {
                                sb.append(";");
                            }
                            sb.append(id);
                            appended.add(sb);
                        }
                        String merged = sb.toString();
                        // Writing only when something was added avoids a database write on every
                        // change of the rewarded preference.
                        if (!merged.equals(buyThemeId)) {
                            UserDatabase.reference(currentUser).child("buyThemeId").setValue(merged).addOnCompleteListener(new CompleteListener(0));
                        }
                    }
                }
                break;
            }
            // Replays a coin total saved locally under the uid-suffixed key; addToCurrent is
            // false, so a saved 50 sets the database coin to exactly 50 rather than adding it, and
            // a saved 0 is skipped entirely.
            case "key_data_user_change": {
                AccUser user = accUser;
                if (user != null) {
                    int savedCoin = getPrefs().getInt("key_coin_save_rewarded" + user.getUid(), 0);
                    if (savedCoin != 0) {
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        if (currentUser != null) {
                            updateCoin(currentUser, savedCoin, false, NoOpBooleanHandler.INSTANCE);
                        }
                    }
                }
                break;
            }
            // Only marks the request; the dialog itself waits for the next checkShowRate, which
            // runs on every onResume.
            case "key_need_show_rate":
                needShowRate = true;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPremiumChanged(boolean premium) {
        super.onPremiumChanged(premium);
        isPremium = premium;
        // isPremium is assigned before this check so shouldShowInterstitial reads the new value;
        // the shared interstitial is loaded only if it isn't loaded already and then kept for
        // showAdThenAction.
        if (shouldShowInterstitial()) {
            AdManager2 manager = AdManager2.getInstance();
            String adId = getString(2132083062);
            String place = getScreenName();
            FullScreenAdHolder ad = manager.interstitial;
            if (!ad.isLoaded()) {
                ad.load(this, adId, place, null);
            }
            interstitialAd = ad;
        }
        // The premium badge is visible only to users who are not premium.
        ImageView imageView = (ImageView) binding.imgPremium;
        ViewUtils.setVisible(imageView, !isPremium);
    }

    @Override
    public final void onRefreshData() {
        super.onRefreshData();
        // After the base refresh, the shop tab reloads its content if it exists.
        ShopFragment fragment = shopFragment;
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public final void onScreenResumed() {
        super.onScreenResumed();
        // The flag is cleared whether or not the preview opens, so only the first resume after the
        // request can open it.
        if (pendingShowKeyboard) {
            pendingShowKeyboard = false;
            if (isKeyboardEnabled()) {
                startActivity(new Intent(this, ShowKeyboardActivity.class));
            }
        }
        // Posted to the main looper with a 200 ms delay, so it runs after the resume work rather
        // than within it.
        new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(this, 0), 200L);
    }

    @Override
    public final NativeAdsView getNativeAdsView() {
        // The native ad slot lives inside the included detail layout of the binding.
        return (NativeAdsView) ((LayoutDetailBinding) binding.layoutDetail).nativeViewAd;
    }

    @Override
    public final void setupPermissionView() {
        // Fills the permission layout inside the bottom sheet; showPermissionSheet does the same
        // before expanding it.
        LayoutDetailBinding layoutDetail = (LayoutDetailBinding) binding.layoutDetail;
        setupPermissionLayout(layoutDetail);
    }

    /**
     * Attaches userListener to the signed-in user's record and does nothing when no one is signed
     * in; called from initListeners.
     */
    public final void listenUserData() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // Taken off first: the account screen asks again on each of its binds.
            UserDatabase.reference(currentUser).removeEventListener(userListener);
            UserDatabase.reference(currentUser).addValueEventListener(userListener);
        }
    }

    public final void completeUpdate() {
        // Play Core's completeUpdate installs a flexible update that has finished downloading,
        // which restarts the app.
        getUpdateManager().completeUpdate();
    }

    public final AppUpdateManager getUpdateManager() {
        return (AppUpdateManager) updateManagerLazy.getValue();
    }

    public final void checkShowRate() {
        // All three must hold: not rated yet, open count above 1 (loadData caps it at 2, so this
        // means at least a second launch), and a pending request. Clearing needShowRate before
        // showing means a second resume does not show the dialog again.
        if (!getPrefs().getBoolean("key_is_rate", false) && getPrefs().getInt("key_count_open_app", 0) > 1 && needShowRate) {
            needShowRate = false;
            showRateDialog("main");
        }
    }

    /**
     * Collapses the sheet only from the expanded state and logs the hide with the screen name;
     * returns true only when it collapsed the sheet, which handleBackPressed uses.
     */
    public final boolean hidePermissionSheet() {
        BottomSheetBehavior behavior = bottomSheetBehavior;
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Bundle bundle = new Bundle();
            bundle.putString("place", getScreenName());
            logEvent("hide_dialog_permission", bundle);
            return true;
        }
        return false;
    }

    public final boolean shouldShowInterstitial() {
        ConfigValues remoteConfig = App.getInstance().configValues;
        // A missing remote config counts as allowing interstitials, but a premium user never gets
        // one; with no config and a non-premium user the result is true.
        return (remoteConfig == null || remoteConfig.getBoolean("key_is_show_inter_detail_keyboard")) && !isPremium;
    }

    public final void openCategory(String value, String value2) {
        // The two strings travel as fragment arguments; performPendingAction passes pairs such as
        // "led" and "led", or "new" with an empty category.
        CategoryKeyboardFragment fragment = new CategoryKeyboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_style_shop_theme_keyboard", value);
        bundle.putString("key_style_category_theme_keyboard", value2);
        fragment.setArguments(bundle);
        addFragment(fragment, "tag_fragment_category_keyboard");
    }

    /**
     * total is amount plus the stored coin only when addToCurrent is set and the coin is known,
     * otherwise amount alone: coin 120 and amount 30 give 150 when adding, 30 when not. The
     * write's completion reaches callback through TaskResultListener; without accUser the callback
     * gets false and a message is shown instead.
     */
    public final void updateCoin(FirebaseUser currentUser, int amount, boolean addToCurrent, Function1 callback) {
        AccUser user = accUser;
        if (user != null) {
            Integer coin;
            int current;
            if (addToCurrent && (coin = user.getCoin()) != null) {
                current = coin;
            } else {
                current = 0;
            }
            int total = amount + current;
            UserDatabase.reference(currentUser).child("coin").setValue(total).addOnCompleteListener(new TaskResultListener(0, callback, this));
            // Only added coins are also saved locally, under "key_coin_save_rewarded" plus the uid
            // or the bare key if the uid is missing, which is the key onPreferenceChanged reads
            // back. This prefs helper takes the value before the key, and the local copy is saved
            // before the database write completes.
            if (addToCurrent) {
                AccUser latest = accUser;
                String uid;
                if (latest == null || (uid = latest.getUid()) == null) {
                    uid = "";
                }
                getPrefs().putInt(total, "key_coin_save_rewarded".concat(uid));
            }
        } else {
            callback.invoke(Boolean.FALSE);
            MessageUtils.show(getString(2132084841));
        }
    }

    public final void performPendingAction() {
        // Unknown strings and "action_ads_none" fall through to default and do nothing; the reset
        // after the switch runs for every case.
        switch (pendingAction) {
            case "action_ads_note":
                startActivity(new Intent(this, NoteActivity.class));
                break;
            case "action_ads_language":
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case "action_ads_detail_themes":
                // Reached only from the ad path, so the detail screen is told to show ads;
                // unlocked themes are opened with false from onThemeSelected.
                openThemeDetail(true);
                break;
            case "action_ads_keyboard_layout":
                startActivity(new Intent(this, DetailLayoutActivity.class));
                break;
            case "action_ads_key":
                showFragment(new KeyboardSettingsFragment(), "tag_fragment_default_key");
                break;
            case "action_ads_shortcut":
                startActivity(new Intent(this, ShortcutActivity.class));
                break;
            case "action_ads_style_themes":
                openCategory("new", "");
                break;
            case "action_ads_premium_themes":
                openCategory("premium", "");
                break;
            case "action_ads_led_themes":
                openCategory("led", "led");
                break;
            // When the keyboard is already enabled the preview opens straight away; otherwise the
            // permission sheet opens with place "my_theme" and the flag below lets onScreenResumed
            // finish the job.
            case "action_ads_show_keyboard":
                if (isKeyboardEnabled()) {
                    startActivity(new Intent(this, ShowKeyboardActivity.class));
                    break;
                }
                // Open the keyboard screen once the keyboard has been enabled
                pendingShowKeyboard = true;
                showPermissionSheet("my_theme");
                break;
            case "action_ads_rank_themes":
                openCategory("rank", "");
                break;
            case "action_ads_sound_animation":
                showFragment(new SoundSettingsFragment(), "tag_fragment_default_sound");
                break;
            default:
                break;
        }
        pendingAction = "action_ads_none";
    }

    public final void showAdThenAction(String action) {
        // The action is stored before any ad decision so that whichever path runs it later finds
        // it in pendingAction.
        pendingAction = action;
        FullScreenAdHolder ad = interstitialAd;
        boolean adShown = false;
        // The ad is shown only when it is loaded, allowed by config and premium state, and the App
        // says ads can currently be shown. performPendingAction is not called on this path;
        // pendingAction keeps the action for later.
        if (ad != null && ad.isLoaded() && shouldShowInterstitial()) {
            if (App.getInstance().canShowAds()) {
                AdManager2.getInstance().showInterstitialAd(this, interstitialAd, getScreenName(), new AdCallbackAdapter(this, 3));
                adShown = true;
            }
        }
        // Without an ad, the interstitial is requested again for next time if allowed, and the
        // action runs immediately.
        if (!adShown) {
            if (shouldShowInterstitial() && shouldShowInterstitial()) {
                AdManager2 manager = AdManager2.getInstance();
                String adId = getString(2132083062);
                String place = getScreenName();
                FullScreenAdHolder holder = manager.interstitial;
                if (!holder.isLoaded()) {
                    holder.load(this, adId, place, null);
                }
                interstitialAd = holder;
            }
            performPendingAction();
        }
        // The App's adShowing flag is cleared whichever path was taken.
        App app = App.getInstance();
        if (app.adShowing) {
            app.adShowing = false;
        }
    }

    public final void showRateDialog(String place) {
        WindowManager.LayoutParams params = null;
        // A dialog already on screen is closed first; a new one is built only if none is showing
        // after that, so each call shows a freshly inflated dialog.
        Dialog shownDialog = (AppDialog) rateDialog.dialog;
        if (shownDialog != null && shownDialog.isShowing()) {
            AppDialog dialog = (AppDialog) rateDialog.dialog;
            if (dialog != null) {
                dialog.close();
            }
        }
        Dialog currentDialog = (AppDialog) rateDialog.dialog;
        if (currentDialog == null || !currentDialog.isShowing()) {
            DialogHolder holder = rateDialog;
            // Passed to the submit listener as what to run once the user rates; the cancel button,
            // rating bar and dismiss listener each receive the holder so they can act on the same
            // dialog.
            MainAction onRated = new MainAction(this, 6);
            try {
                RateDialogBinding rateBinding = RateDialogBinding.bind(LayoutInflater.from(this).inflate(2131624020, null));
                DialogHolder builder = new DialogHolder(this);
                builder.setView((LinearLayout) rateBinding.root);
                holder.dialog = builder.create();
                ((ImageView) rateBinding.imgIcon).setImageResource(2131230988);
                ((RGBTextView) rateBinding.btnSubmit).setOnClickListener(new SubmitClickListener(rateBinding, this, onRated, holder));
                ((RGBTextView) rateBinding.btnCancel).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(7, holder, this));
                Dialog dismissDialog = (AppDialog) holder.dialog;
                if (dismissDialog != null) {
                    dismissDialog.setOnDismissListener(new DismissListener(this, 0));
                }
                ((RatingBar) rateBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(rateBinding, holder, this));
                // A transparent window background lets the inflated layout's own shape and corners
                // show instead of the default dialog frame.
                Dialog backgroundDialog = (AppDialog) holder.dialog;
                if (backgroundDialog != null) {
                    Window window = backgroundDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
                // The dialog is anchored to the bottom of the screen and given a window animation
                // resource before show is called.
                Dialog gravityDialog = (AppDialog) holder.dialog;
                Window window;
                WindowManager.LayoutParams attributes;
                if (gravityDialog != null && (window = gravityDialog.getWindow()) != null) {
                    attributes = window.getAttributes();
                } else {
                    attributes = null;
                }
                if (attributes != null) {
                    attributes.gravity = Gravity.BOTTOM;
                }
                Dialog animationDialog = (AppDialog) holder.dialog;
                if (animationDialog != null) {
                    Window animationWindow = animationDialog.getWindow();
                    if (animationWindow != null) {
                        params = animationWindow.getAttributes();
                    }
                }
                if (params != null) {
                    params.windowAnimations = 2132149602;
                }
                Dialog showDialog = (AppDialog) holder.dialog;
                if (showDialog != null) {
                    showDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The show_rate_app event is logged after the try block, so it is logged even when the
        // dialog was closed or failed to appear.
        Bundle bundle = new Bundle();
        bundle.putString("place", place);
        logEvent("show_rate_app", bundle);
    }

    public final void showPermissionSheet(String place) {
        // The layout and place are refreshed on every call so the sheet reflects the current
        // request even when it is already open.
        LayoutDetailBinding layoutDetail = (LayoutDetailBinding) binding.layoutDetail;
        setupPermissionLayout(layoutDetail);
        setPermissionPlace(place);
        BottomSheetBehavior behavior = bottomSheetBehavior;
        // Expands only from the collapsed state, leaving hidden or dragging sheets alone, and logs
        // the show event only when it actually expanded.
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            Bundle bundle = new Bundle();
            bundle.putString("place", getScreenName());
            logEvent("show_dialog_permission", bundle);
        }
    }

    /**
     * Does nothing until onThemeSelected has stored a theme. The theme is passed serialized in the
     * extras together with the ads flag.
     */
    public final void openThemeDetail(boolean showAds) {
        if (selectedTheme != null) {
            Intent intent = new Intent(this, KeyboardDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_show_ads_detail_keyboard", showAds);
            bundle.putSerializable("key_id_keyboard_online", selectedTheme);
            intent.putExtras(bundle);
            startActivity(intent);
            Bundle eventBundle = new Bundle();
            // Picks the analytics event from themePlace: "home_category_led" contains "category_",
            // splits into ["home_", "led"] and logs category_theme "led"; a place ending in
            // "_similar" logs click_similar_theme with the place; anything else, such as "shop",
            // becomes the event "action_click_theme_shop".
            if (StringsKt.contains(themePlace, "category_", false)) {
                try {
                    eventBundle.putString("category_theme", (String) StringsKt.split(themePlace, new String[]{"category_"}, false, 0).get(1));
                    logEvent("action_click_theme_category", eventBundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (StringsKt.endsWith(themePlace, "_similar", false)) {
                eventBundle.putString("place", themePlace);
                logEvent("click_similar_theme", eventBundle);
            } else {
                BaseActivity.trackEvent(this, "action_click_theme_" + themePlace);
            }
        }
    }

    public final void openPremium() {
        // The subscription-support flag is checked first, so unsupported devices get a message
        // even if the user is premium; premium users get a toast and everyone else opens the
        // premium screen.
        if (!getPrefs().getBoolean("key_is_supported_subs", false)) {
            getToastHelper().show(getString(2132084843));
            return;
        }
        if (isPremium) {
            getToastHelper().show("You are already a Premium Member!");
        } else {
            startActivity(new Intent(this, PremiumActivity.class));
        }
    }

    public final void startFlexibleUpdate() {
        // Needs the AppUpdateInfo stored earlier; without it nothing happens. The install state
        // listener is registered before the flow starts so download progress and completion are
        // reported.
        AppUpdateInfo info = this.appUpdateInfo;
        if (info != null) {
            AppUpdateManager manager = getUpdateManager();
            InstallStateListener listener = this.installStateListener;
            synchronized (manager) {
                manager.registerListener(listener);
            }
            // Both required option flags are always set here
            byte flags = (byte) ((byte) (0 | 1) | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((flags & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            // Type 0 is Play Core's flexible update type, and asset pack deletion is disallowed;
            // the flow's result returns through updateLauncher.
            AppUpdateOptions options = AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(false).build();
            ActivityResultLauncher launcher = updateLauncher;
            if (launcher != null) {
                manager.startUpdateFlowForResult(info, launcher, options);
            }
        }
    }

    @Override
    public final void onThemeSelected(OnlineKeyboard theme, String place) {
        // Theme and place are stored before branching because the locked path opens the detail
        // only later, after the ad, from these fields.
        selectedTheme = theme;
        themePlace = place;
        // Unlocked themes open directly without ads; locked ones go through the interstitial path
        // with the detail action.
        if (theme.isUnlocked()) {
            openThemeDetail(false);
        } else {
            showAdThenAction("action_ads_detail_themes");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume gives a pending rate request its chance to show.
        checkShowRate();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("key_current_tag_fragment_main_activity", currentTag);
        // The keys mirror those read in initViews; the pager's current item is saved instead of
        // currentPosition so the tab open at save time is restored, and missing fragments save 0.
        outState.putInt("key_current_position_fragment_main_activity", ((ViewPager2) binding.viewPager).getCurrentItem());
        ShopFragment shop = shopFragment;
        outState.putInt("key_current_category_shop_theme_fragment", shop != null ? shop.currentCategory : 0);
        MyThemeFragment myTheme = myThemeFragment;
        outState.putInt("key_current_my_theme_fragment", myTheme != null ? myTheme.currentPosition : 0);
        EmojiFragment emoji = emojiFragment;
        outState.putInt("key_current_emoji_fragment", emoji != null ? emoji.currentPosition : 0);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final View createContentView() {
        // Hand-written view binding: missingId is set before each lookup, so when a view is
        // missing the error names the first absent resource and the lookups after it are skipped.
        View view = getLayoutInflater().inflate(2131623972, null, false);
        int missingId = 2131427506;
        RelativeLayout bottomSheet = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427506);
        if (bottomSheet != null) {
            missingId = 2131427581;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427581);
            if (constraintLayout != null) {
                missingId = 2131427890;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427890);
                if (imageView != null) {
                    missingId = 2131427983;
                    View colorView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427983);
                    if (colorView != null) {
                        missingId = 2131427985;
                        View detailView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427985);
                        if (detailView != null) {
                            LayoutDetailBinding layoutDetail = LayoutDetailBinding.bind(detailView);
                            missingId = 2131428295;
                            RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428295);
                            if (relativeLayout != null) {
                                missingId = 2131428444;
                                SpaceNavigationView spaceNavigationView = (SpaceNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428444);
                                if (spaceNavigationView != null) {
                                    missingId = 2131428678;
                                    RGBTextView textView = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428678);
                                    if (textView != null) {
                                        missingId = 2131428731;
                                        ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428731);
                                        if (viewPager != null) {
                                            // The root must be a CoordinatorLayout for
                                            // BottomSheetBehavior.from in initViews, and binding
                                            // is assigned here before the view is returned.
                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                            binding = new ViewBindingHolder(root, bottomSheet, constraintLayout, imageView,
                                                    colorView, layoutDetail, relativeLayout, spaceNavigationView, textView, viewPager, 3);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the remembered id into a
        // readable resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Routes by the "key_tag_intent" extra after the base handling; an intent without extras
        // is ignored and any exception is printed rather than thrown.
        super.handleIntent(intent);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String string = extras.getString("key_tag_intent");
                if (string != null) {
                    switch (string) {
                        case "tag_fragment_default_language":
                            startActivity(new Intent(this, LanguageActivity.class));
                            break;
                        case "tag_fragment_home":
                            ((SpaceNavigationView) binding.spaceNavigation).changeCurrentItem(1);
                            break;
                        case "tag_fragment_settings":
                            ((SpaceNavigationView) binding.spaceNavigation).changeCurrentItem(3);
                            break;
                        // All extras are forwarded to the detail screen, then the incoming
                        // intent's extras are cleared so handling the same intent again does not
                        // reopen the detail.
                        case "tag_activity_keyboard_detail": {
                            Intent detailIntent = new Intent(this, KeyboardDetailActivity.class);
                            detailIntent.putExtras(extras);
                            intent.replaceExtras((Bundle) null);
                            startActivity(detailIntent);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // The event reports the "action" extra when present and otherwise the tag, which
                // may be null.
                Bundle bundle = new Bundle();
                String action = extras.getString("action");
                bundle.putString("action", action != null ? action : string);
                logEvent("action_intent_main_activity", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void loadData() {
        // Android 13 (TIRAMISU) made notifications a runtime permission; on older versions it is
        // granted at install, so only the tooltip flag and a granted event are recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Once "key_check_show_notification_permission" is true no request is made and only
            // the tooltip flag is set.
            if (getPrefs().getBoolean("key_check_show_notification_permission", false)) {
                getPrefs().putBoolean("key_need_show_tooltip", true);
            } else {
                Bundle bundle = new Bundle();
                // Already granted: no request, the tooltip flag is set and the event records
                // is_show false, is_granted true. Otherwise the request launcher is started and
                // the event records is_show true, is_granted false.
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    bundle.putBoolean("is_show", false);
                    bundle.putBoolean("is_granted", true);
                    getPrefs().putBoolean("key_need_show_tooltip", true);
                    MessageUtils.show("Notification Permission work");
                } else {
                    boolean showRationale = PermissionUtils.shouldShowRationale(this);
                    ActivityResultLauncher launcher = this.notificationPermissionLauncher;
                    if (showRationale) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                        bundle.putBoolean("is_show", true);
                        bundle.putBoolean("is_granted", false);
                    } else {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                        bundle.putBoolean("is_show", true);
                        bundle.putBoolean("is_granted", false);
                    }
                }
                logEvent("show_dialog_permission_notification", bundle);
            }
        } else {
            getPrefs().putBoolean("key_need_show_tooltip", true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show", false);
            bundle.putBoolean("is_granted", true);
            logEvent("show_dialog_permission_notification", bundle);
        }

        // The open count only grows while the app is unrated and stops at 2 (0, 1, 2, then
        // unchanged), which is all checkShowRate needs; this prefs helper takes the value before
        // the key.
        if (!getPrefs().getBoolean("key_is_rate", false)) {
            int openCount = getPrefs().getInt("key_count_open_app", 0);
            if (openCount < 2) {
                getPrefs().putInt(openCount + 1, "key_count_open_app");
            }
        }

        // The user store's flow is converted to LiveData observed with this activity as lifecycle
        // owner, so MainAction index 1 receives updates only while the activity is active and is
        // removed on destroy.
        LiveData userData = FlowLiveDataConversions.asLiveData(new UserStore().userFlow);
        MainAction onUserChanged = new MainAction(this, 1);
        userData.observe(this, new ObserverAdapter(2, onUserChanged));

        SuggestionAdapter mainPresenter = presenter;
        if (mainPresenter != null) {
            // The provider is created on first use and reused afterwards; its context supplies the
            // package name for the version lookup.
            if (AppInfoProvider.instance == null) {
                AppInfoProvider.instance = new AppInfoProvider(this);
            }
            AppInfoProvider provider = AppInfoProvider.instance;
            Context providerContext = provider.context;
            String versionName;
            // A missing package info gives an empty version name instead of an exception.
            try {
                String packageName = providerContext.getPackageName();
                versionName = providerContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            // When isValueChanged returns true for the version name, the app subscribes to the
            // theme notification topic and starts four background loads.
            boolean isNewVersion = UserDatabase.isValueChanged(this, "key_is_first_open_new_version", versionName);
            if (isNewVersion) {
                FirebaseMessaging instance;
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance();
                }
                instance.subscribeToTopic("register_notification_theme");

                // Each load runs its DefaultDataLoader on the io scheduler and delivers its result
                // or error on the main thread to a pair of presenter consumers; the four are
                // independent and may finish in any order.
                DefaultDataLoader firstCall = new DefaultDataLoader(this, 2);
                Single firstSource = new SingleFromCallable(firstCall);
                Scheduler io = Schedulers.io();
                Single firstSubscribed = firstSource.subscribeOn(io);
                Scheduler firstMain = AndroidSchedulers.mainThread();
                Single firstSingle = new SingleObserveOn(firstSubscribed, firstMain);
                PresenterConsumer firstSuccess = new PresenterConsumer(mainPresenter, 4);
                PresenterConsumer firstError = new PresenterConsumer(mainPresenter, 5);
                ConsumerSingleObserver firstObserver = new ConsumerSingleObserver(firstSuccess, firstError);
                firstSingle.subscribe(firstObserver);
                // Each observer is kept in the presenter's disposables alongside its other
                // subscriptions.
                mainPresenter.disposables.add(firstObserver);

                DefaultDataLoader secondCall = new DefaultDataLoader(this, 3);
                Single secondSubscribed = new SingleFromCallable(secondCall).subscribeOn(io);
                Scheduler secondMain = AndroidSchedulers.mainThread();
                Single secondSingle = new SingleObserveOn(secondSubscribed, secondMain);
                PresenterConsumer secondSuccess = new PresenterConsumer(mainPresenter, 6);
                PresenterConsumer secondError = new PresenterConsumer(mainPresenter, 7);
                ConsumerSingleObserver secondObserver = new ConsumerSingleObserver(secondSuccess, secondError);
                secondSingle.subscribe(secondObserver);
                mainPresenter.disposables.add(secondObserver);

                DefaultDataLoader thirdCall = new DefaultDataLoader(this, 0);
                Single thirdSubscribed = new SingleFromCallable(thirdCall).subscribeOn(io);
                Scheduler thirdMain = AndroidSchedulers.mainThread();
                Single thirdSingle = new SingleObserveOn(thirdSubscribed, thirdMain);
                PresenterConsumer thirdSuccess = new PresenterConsumer(mainPresenter, 8);
                PresenterConsumer thirdError = new PresenterConsumer(mainPresenter, 9);
                ConsumerSingleObserver thirdObserver = new ConsumerSingleObserver(thirdSuccess, thirdError);
                thirdSingle.subscribe(thirdObserver);
                mainPresenter.disposables.add(thirdObserver);

                DefaultDataLoader fourthCall = new DefaultDataLoader(this, 1);
                Single fourthSubscribed = new SingleFromCallable(fourthCall).subscribeOn(io);
                Scheduler fourthMain = AndroidSchedulers.mainThread();
                Single fourthSingle = new SingleObserveOn(fourthSubscribed, fourthMain);
                PresenterConsumer fourthSuccess = new PresenterConsumer(mainPresenter, 0);
                PresenterConsumer fourthError = new PresenterConsumer(mainPresenter, 1);
                ConsumerSingleObserver fourthObserver = new ConsumerSingleObserver(fourthSuccess, fourthError);
                fourthSingle.subscribe(fourthObserver);
                mainPresenter.disposables.add(fourthObserver);
            }
            String displayLanguage = Locale.getDefault().getDisplayLanguage();
            // isValueChanged is evaluated before the || so it is always called with the current
            // display language, even when isNewVersion is already true; either condition reloads
            // the language-dependent data through loader index 9.
            if (UserDatabase.isValueChanged(this, "key_is_first_open_display_language", displayLanguage) || isNewVersion) {
                DefaultDataLoader languageCall = new DefaultDataLoader(this, 9);
                Single languageSubscribed = new SingleFromCallable(languageCall).subscribeOn(Schedulers.io());
                Scheduler languageMain = AndroidSchedulers.mainThread();
                Single languageSingle = new SingleObserveOn(languageSubscribed, languageMain);
                PresenterConsumer languageSuccess = new PresenterConsumer(mainPresenter, 2);
                PresenterConsumer languageError = new PresenterConsumer(mainPresenter, 3);
                ConsumerSingleObserver languageObserver = new ConsumerSingleObserver(languageSuccess, languageError);
                languageSingle.subscribe(languageObserver);
                mainPresenter.disposables.add(languageObserver);
            }
        }
    }

    @Override
    public final void initListeners() {
        // Starts observing the user's record, then wires the color overlay and the permission
        // sheet's close button and two step rows to separate MainAction indices.
        listenUserData();
        View layoutColor = (View) binding.layoutColor;
        ViewUtils.onClick(layoutColor, new MainAction(this, 2));
        ImageView imgClose = (ImageView) ((LayoutDetailBinding) binding.layoutDetail).imgClose;
        ViewUtils.onClick(imgClose, new MainAction(this, 3));
        LinearLayout viewEnable = (LinearLayout) ((LayoutDetailBinding) binding.layoutDetail).stepOne;
        ViewUtils.onClick(viewEnable, new MainAction(this, 4));
        LinearLayout viewSwitch = (LinearLayout) ((LayoutDetailBinding) binding.layoutDetail).stepTwo;
        ViewUtils.onClick(viewSwitch, new MainAction(this, 5));
    }

    @Override
    public final void applyTheme() {
        // The color overlay starts hidden, and its background color resource is chosen by
        // themeFlag.
        View layoutColor = (View) binding.layoutColor;
        ViewUtils.setVisible(layoutColor, false);
        if (themeFlag) {
            ((View) binding.layoutColor).setBackgroundColor(ContextCompat.getColor(this, 2131099719));
        } else {
            ((View) binding.layoutColor).setBackgroundColor(ContextCompat.getColor(this, 2131099718));
        }
    }

    // ---- My themes' click (the shared click listener, kind 8) ----
    /** Set when a theme from My themes was applied and its preview opened without an interstitial. */
    public boolean pendingThemeApply;

    /**
     * Each of these three builds a fresh MyThemeListener for this activity and delegates the call
     * to it.
     */
    public boolean canShowAd() {
        return new mainhelpers.MyThemeListener(this).canShowAd();
    }

    public void showKeyboardPreview(String place) {
        new mainhelpers.MyThemeListener(this).showKeyboardPreview(place);
    }

    public void showInterstitialAd(String action) {
        new mainhelpers.MyThemeListener(this).showInterstitialAd(action);
    }

    /** The base's abstract ad view, answered by getNativeAdsView (the name this screen uses). */
    @Override
    public final NativeAdsView getNativeAdView() {
        return getNativeAdsView();
    }
}
