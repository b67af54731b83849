/*
 * The Application class sets the static instance and context at the start of onCreate, then builds
 * the billing container and the network client and starts background start-up work. Other code
 * reaches these through static getters. The many static accessors and AppContext all return the
 * same instance and context, which stay null until onCreate has run. The ad and interstitial flags
 * live here so that all screens share one view of whether a full-screen ad is up.
 */
package com.ixlefen.colorkeyboard.neonled;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import ads.AdManager2;

import app.billing.BillingManager;
import app.config.AdConfig;
import app.config.ConfigValues;
import app.init.AmplifySetupAction;
import app.init.DefaultTextSeeder;
import app.init.EmojiCompatInitializer;
import app.init.MaintenanceTask;

import com.ixlefen.colorkeyboard.neonled.keyboard.utils.ClipboardCleanupWorker;

import data.ProviderFactory;
import app.network.ApiHolder;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import push.EventBus;

/** The Application: the singleton the rest of the app reaches under its several names. */
public class App extends Application implements Configuration.Provider {
    /** The companion, under the names the callers use. */
    public static final AppContext versionInfo = new AppContext();
    /**
     * The same object as versionInfo, so both names reach one AppContext.
     */
    public static final AppContext Companion = versionInfo;
    /**
     * A raw list shared across the whole app.
     */
    public static final ArrayList activeItems = new ArrayList();
    public static Context appContext;
    private static App instance;
    /** Remote-config values; null until a fetch hands them over, so callers keep their defaults. */
    public ConfigValues configValues;
    /** Cleared once a settings row has been handled (the settings tab's ad flow). */
    public boolean useRemoteConfig;
    /** The app-wide container: the billing repository with the app's one BillingManager. */
    public EventBus appContainer;

    /** The catalogue client; the catalogue's address is the preference app.api.ApiService.KEY_BASE_URL. */
    public ApiHolder apiClient;
    /** True while a full-screen ad is on top of the app. */
    public boolean adShowing;

    /** True while a full-screen ad is up; screens clear it once their ad flow is done. */
    public boolean interstitialFlag;

    /** Remote config as the screens name it (null until fetched). */
    public ConfigValues getRemoteConfig() {
        return configValues;
    }

    /** An interstitial may show unless another full-screen ad is up. */
    public boolean canShowInterstitial() {
        return !interstitialFlag;
    }

    public static App getInstance() {
        return instance;
    }

    public static App get() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context context() {
        return appContext;
    }

    /** The package the app is published under; any other means a repackaged copy. */
    public String getTargetPackage() {
        return "com.ixlefen.colorkeyboard.neonled";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code started below can already reach the app through the
        // static getters.
        instance = this;
        appContext = this;
        // The BillingManager gets a main-thread coroutine scope, and the container wraps it
        // through ProviderFactory.
        appContainer = new EventBus(new ProviderFactory(new BillingManager(this, CoroutineScopeKt.MainScope())));
        apiClient = new ApiHolder(this);
        ClipboardCleanupWorker.schedule(this);
        DefaultTextSeeder.seedOnFirstStart(this);
        // Start-up work of app/init: EmojiCompat (downloadable emoji font) and Amplify set up in the
        // background, and the flag that remote config may be applied.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EmojiCompatInitializer(this, null));
        // Both launches run on the IO dispatcher in the global scope, so they outlive any screen
        // and don't block onCreate.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AmplifySetupAction(this, null));
        new MaintenanceTask(0).run();
        AdManager2.getInstance().initialize(this);
    }

    /** Whether ads may be shown now: not for a premium user. */
    public boolean canShowAds() {
        return !AdConfig.getInstance().isAdFree();
    }

    /** Whether a settings row shows a loaded interstitial before its screen (remote config, on by default). */
    public boolean isShowInterFirst() {
        // Before any config has been fetched, the answer is true.
        return configValues == null || configValues.getBoolean("key_is_show_inter_first");
    }

    public ApiHolder getDataManager() {
        return apiClient;
    }

    /** WorkManager initialises itself on first use with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration, from which WorkManager builds itself on first use.
        return new Configuration.Builder().build();
    }

    public static final class AppContext {
        public static App getInstance() {
            return instance;
        }

        public static App getApp() {
            return instance;
        }

        public Context getContext() {
            return appContext;
        }

        public Context getAppContext() {
            return appContext;
        }

        public AppComponent getComponent() {
            // A new AppComponent on every call, so it copies the fields as they are at that
            // moment.
            return new AppComponent(instance);
        }
    }
}
