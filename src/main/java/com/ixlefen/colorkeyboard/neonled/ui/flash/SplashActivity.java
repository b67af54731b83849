/*
 * Launch screen. It installs the system splash, creates a SuggestionAdapter in initAds, and in
 * initConsent asks UMP for consent info and preloads the theme collection and LED suggestions.
 * requestAds does nothing until consent info exists and allows ads and setAppOpenBlocked has
 * marked the screen ready. After that, an atomic flag lets only one request start. If remote
 * config allows the open-app ad and it is not blocked, an OpenAdLoader loads it; otherwise a
 * DelayedShowTask is posted. navigateNext picks the next screen from the package name and an intro
 * preference.
 */
package com.ixlefen.colorkeyboard.neonled.ui.flash;

import ads.AdManager;
import ads.AdManager2;

import app.prefs.PreferenceEditor;

import app.content.cache.ContentCache;
import app.content.cache.FileDeleter;
import app.content.cache.ThemeConstants;
import app.content.cache.ThemeListCallback;

import androidx.core.splashscreen.SplashScreen;

import app.pager.DelayedShowTask;
import app.pager.OpenAdLoader;
import app.pager.SplashCallback;
import app.pager.SuggestionAdapter;

import com.google.android.ump.ConsentRequestParameters;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cyriren.iother.ITextView;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.update.UpdateActivity;
import androidx.viewbinding.ViewBindings;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.AdAnalytics;

import ads.SplashTimeoutTask;
import app.presenter.SearchPresenter;

import com.ixlefen.colorkeyboard.neonled.App.AppContext;

import app.config.ConfigValues;

import kotlin.jvm.internal.Intrinsics;


import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SplashActivity extends BaseActivity {
    public static final int FLAG_ZERO = 0;
    /**
     * Created in initAds and cleared in releaseAds; it stays null if initAds never ran.
     */
    public SuggestionAdapter adLoader;
    /**
     * Turns true only in setAppOpenBlocked, so no ads are requested before the premium state is
     * known.
     */
    public boolean readyToLoad;
    /**
     * Atomic, so the one-time check in requestAds holds even if calls overlap.
     */
    public final AtomicBoolean requestStarted;
    /**
     * Set in initConsent; until then requestAds returns at once.
     */
    public ConsentInformation consentInfo;

    public SplashActivity() {
        this.requestStarted = new AtomicBoolean(false);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void initAds() {
        this.adLoader = new SuggestionAdapter(0);
        // The loader's view is set to this screen.
        this.adLoader.view = this;
    }

    @Override
    public final void releaseAds() {
        SearchPresenter presenter = this.adLoader;
        if (presenter != null) {
            // clear() runs only when initAds created the loader.
            presenter.clear();
        }

    }

    @Override
    public final void setAppOpenBlocked(boolean blocked) {
        this.appOpenBlocked = blocked;
        this.readyToLoad = true;
        // Whichever of this call and initConsent comes last can find every condition met and start
        // the request.
        this.requestAds();
    }

    public final void requestAds() {
        ConsentInformation consent = this.consentInfo;
        // Each call checks all three conditions and quietly returns if any of them fails.
        if (consent != null && consent.canRequestAds() && this.readyToLoad) {
            // Only the first call that gets here starts the request.
            if (this.requestStarted.getAndSet(true)) {
                return;
            }
            // Logs the request and whether the open-app ad path will be used.
            AdAnalytics.log("request Mobile Ads");
            AdAnalytics.log("init open app", this.shouldShowOpenAd());
            if (this.shouldShowOpenAd()) {
                AdManager2 adManager = AdManager2.getInstance();
                OpenAdLoader openAdLoader = new OpenAdLoader(this);
                adManager.openAdLoader = openAdLoader;
                // The loader is stored on the manager each time, but it loads right away only if
                // the manager is already initialized.
                if (adManager.initialized && adManager.openAdLoader != null) {
                    openAdLoader.load();
                }
            } else {
                // Without an open-app ad, a DelayedShowTask with mode 0 runs on the main thread
                // 100 ms later.
                Handler handler = new Handler(Looper.getMainLooper());
                DelayedShowTask task = new DelayedShowTask(this, FLAG_ZERO);
                handler.postDelayed(task, 100L);
            }
        }
    }

    public final boolean shouldShowOpenAd() {
        AppContext appContext = App.versionInfo;
        ConfigValues configValues = AppContext.getInstance().configValues;
        // Missing config counts as enabled, and a blocked state always disables the ad. With no
        // config and not blocked the result is true; with the config value false it is false.
        return (configValues == null || configValues.getBoolean("key_is_show_open_app")) && !this.appOpenBlocked;
    }

    public final void navigateNext() {
        // The default is false, so the first run goes to StartPageActivity; a true value goes
        // straight to MainActivity.
        boolean showIntro = PreferenceEditor.Companion.getInstance(this).getBoolean("key_show_introduce_2", false);
        String packageName = getPackageName();
        AppContext appContext = App.versionInfo;
        Intent intent;
        // A package name different from the container's target package always leads to
        // UpdateActivity, whatever the intro flag.
        if (Intrinsics.areEqual(packageName, AppContext.getInstance().getTargetPackage())) {
            if (showIntro) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, StartPageActivity.class);
            }
        } else {
            intent = new Intent(this, UpdateActivity.class);
        }
        // A tapped notification's extras (key_tag_intent, action) go on to the next screen.
        intent.putExtras(getIntent());
        startActivity(intent);
        Handler handler = new Handler(Looper.getMainLooper());
        // A DelayedShowTask with mode 1 runs 300 ms after the next screen is started.
        DelayedShowTask task = new DelayedShowTask(this, 1);
        handler.postDelayed(task, 300L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which sets the content view.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume while the open-app ad is allowed. It posts a SplashTimeoutTask for
        // this screen with SplashCallback mode 1, 1000 ms later.
        if (this.shouldShowOpenAd()) {
            AdManager2 adManager2 = AdManager2.getInstance();
            String screenName = this.getScreenName();
            SplashCallback splashCallback = new SplashCallback(this, 1);
            AdManager adManager = adManager2.adManager;
            adManager.getClass();
            Handler handler = new Handler(this.getMainLooper());
            SplashTimeoutTask task = new SplashTimeoutTask(adManager, this, screenName, splashCallback, 4);
            handler.postDelayed(task, 1000);
        }
    }

    @Override
    public final View createContentView() {
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent. The image view, the message text and the progress bar are all
        // required, checked in that order.
        View root = inflater.inflate(2131623976, null, false);

        int imageView = 2131427846;
        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(root, imageView);
        if (imageView1 != null) {
            int tvMessage = 2131428028;
            ITextView tvMessage1 = (ITextView) ViewBindings.findChildViewById(root, tvMessage);
            if (tvMessage1 != null) {
                int progressBar = 2131428256;
                ContentLoadingProgressBar progressBar1 = (ContentLoadingProgressBar) ViewBindings.findChildViewById(root, progressBar);
                if (progressBar1 != null) {
                    ConstraintLayout binding = (ConstraintLayout) root;
                    Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
                    return (View) binding;
                }

                // The variable is reused to hold the first missing view's id for the error below.
                imageView = progressBar;
            } else {
                imageView = tvMessage;
            }
        }

        View rootView = root;
        Resources resources = rootView.getResources();
        int missingId = imageView;
        String resourceName = resources.getResourceName(missingId);
        // For example, if only the progress bar is missing, the message gives that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initConsent() {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(this);

        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = this.consentInfo;
        if (consentInformation != null) {
            // OpenAdLoader objects on this screen serve as both the success and the failure
            // listener of the update.
            consentInformation.requestConsentInfoUpdate(this, consentRequestParameters, new OpenAdLoader(this), new OpenAdLoader(this));
        }

        // Called at once as well. It does nothing unless the stored consent info already allows
        // ads and the screen is ready.
        this.requestAds();

        SearchPresenter searchPresenter = this.adLoader;
        if (searchPresenter != null) {
            FileDeleter fileDeleter = (FileDeleter) searchPresenter.cacheHandler;
            CompositeDisposable compositeDisposable = searchPresenter.disposables;
            fileDeleter.getClass();
            Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
            ContentCache contentCache = ThemeConstants.INSTANCE;
            contentCache.getClass();
            // The page counter is reset to 0 before the collection loads.
            contentCache.pageCount = 0;
            ThemeListCallback collectionCallback = new ThemeListCallback(contentCache, 0);
            // Both loads register with the loader's CompositeDisposable, using ThemeListCallback
            // modes 0 and 1.
            contentCache.loadCollection(compositeDisposable, collectionCallback);
            ThemeListCallback suggestionCallback = new ThemeListCallback(contentCache, 1);
            contentCache.loadLedSuggestions(compositeDisposable, suggestionCallback);
        }
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
    }
}
