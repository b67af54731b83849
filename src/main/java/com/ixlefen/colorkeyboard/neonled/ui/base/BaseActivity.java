/*
 * Shared lifecycle base for the app's screens. onCreate sets up the system bars from a theme
 * attribute, logs a "show_" event, calls initAds, installs createContentView's view, wires
 * preferences and a billing view model whose purchase-state flow is observed, then calls
 * setupViews, setupObservers, setupListeners and initConsent in that order. Visible time is added
 * up between onResume and onPause, and onDestroy logs it as minutes and seconds along with a
 * "destroy_" event. Launch and new intents whose extras hold "action" are logged as notification
 * clicks.
 */
package com.ixlefen.colorkeyboard.neonled.ui.base;

import app.content.cache.OnCheckBoxChangeListener;

import app.data.AppContainer;
import app.prefs.KeyChangeListener;
import app.prefs.PreferenceEditor;

import kotlinx.coroutines.flow.MutableStateFlow;

import data.ProviderFactory;

import app.base.BaseFragment;
import liveobservers.ObserverAdapter;
import app.ui.ScreenHost;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.FlowLiveDataConversions;
import com.ixlefen.colorkeyboard.neonled.App;

import app.analytics.Analytics;
import support.StatusBarHelper;

import app.billing.BillingManager;
import billing.BillingModel;
import billing.BillingModelFactory;

import push.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import tasks.ClearRunnable;

import com.ixlefen.colorkeyboard.neonled.App.AppContext;


import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements ScreenHost, KeyChangeListener {
    public static final int INT_ZERO = 0;
    /**
     * The bundle passed to onCreate, kept as is; it is null on a fresh start.
     */
    public Bundle savedState;
    /**
     * Set in onCreate; getShared throws if it is read before that.
     */
    public PreferenceEditor shared;
    /**
     * The process-wide AppContainer, taken in onCreate after it is created if needed.
     */
    public AppContainer other;
    /**
     * Stored by setAppOpenBlocked; subclasses override that method to react to the change.
     */
    public boolean appOpenBlocked;
    /**
     * Reset to null in onCreate just before the purchase-state observer is attached.
     */
    public Boolean cachedFlag;
    public BillingModel billingModel;
    /**
     * True only when the theme attribute resolves and its data is nonzero. It decides the light
     * status bar mode in onCreate.
     */
    public boolean themeFlag;
    /** Whether the user is premium (set by the screens that follow the premium state). */
    public boolean isPremium;
    /**
     * Sum of whole seconds over each resumed span, each truncated on its own: two spans of 1.9 s
     * give 2, not 3.
     */
    public int secondsOnScreen;
    /**
     * Starts at construction time and is reset in every onResume; onPause measures from it.
     */
    public long resumeTimeMillis = System.currentTimeMillis();

    /**
     * Registered with the back dispatcher in onCreate, tied to this activity's lifecycle.
     */
    public final BackPressCallback backCallback = new BackPressCallback(this);

    public static void logScreenEvent(BaseActivity activity, String eventName) {
        // Sends an empty bundle, so the event carries only its name.
        activity.logEvent(eventName, new Bundle());
    }

    /** The same as logScreenEvent, under the name some screens use. */
    public static void trackEvent(BaseActivity activity, String eventName) {
        logScreenEvent(activity, eventName);
    }

    /**
     * Both analytics checks must pass; either one failing means no ads.
     * (They are the keyboard checks: the app's keyboard is turned on and it is the selected one.)
     */
    public final boolean isAdAllowed() {
        byte[] keyBytes = Analytics.KEY_BYTES;
        // Short-circuit: isImeSelected is checked only when isImeEnabled is true.
        return Analytics.isImeEnabled(this) && Analytics.isImeSelected(this);
    }

    public final void logEvent(String value, Bundle bundle) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Analytics failures are printed and swallowed, so logging can never crash a screen.
        try {
            byte[] keyBytes = Analytics.KEY_BYTES;
            Analytics.logEvent(this, value, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the back stack is empty, meaning nothing was popped. Otherwise it
     * pops the top entry and returns false.
     */
    public boolean handleBackPress() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount == 0) {
            return true;
        }

        getSupportFragmentManager().popBackStack();
        return false;
    }

    /**
     * Called once from onCreate, after initAds and before setupViews. Subclasses that keep a view
     * binding must set it here, because the setup hooks read it.
     */
    public abstract View createContentView();

    /**
     * Runs before the content view is set, so it must not look up views.
     */
    public abstract void initAds();

    public abstract void initConsent();

    /**
     * Default does nothing. It receives each changed preference key forwarded by
     * onKeyChangeListener.
     */
    public void onSettingChanged(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    /**
     * The base only stores the flag; the splash and start screens override this to start ad
     * loading.
     */
    public void setAppOpenBlocked(boolean blocked) {
        this.appOpenBlocked = blocked;
    }

    /** Shows an error's text briefly (as BaseFragment.showError does). */
    public void showError(String message) {
        // Uses the short toast duration, with the activity as context.
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void onMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * The order of steps matters: bars and back handling first, then initAds, the content view,
     * the preferences, billing, and last the subclass hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
        // On API 30 and later the status and navigation bars are shown through the insets
        // controller; older versions set legacy flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = this.getWindow().getDecorView().getWindowInsetsController();
            if (insetsController != null) {
                insetsController.show(WindowInsets.Type.navigationBars() | WindowInsets.Type.statusBars());
            }
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(1280);
        }

        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);

        // Read a boolean attribute of the current theme.
        TypedValue typedValue = new TypedValue();
        boolean attributeSet;
        // The attribute is resolved with reference following; a missing attribute or zero data
        // both give false.
        if (this.getTheme().resolveAttribute(2130969363, typedValue, true)
                && typedValue.data != 0) {
            attributeSet = true;
        } else {
            attributeSet = false;
        }

        this.themeFlag = attributeSet;
        Window window = this.getWindow();
        boolean lightMode = this.themeFlag;
        StatusBarHelper statusBarHelper = new StatusBarHelper(window, lightMode, true, true);
        // If applyLightMode throws, the fallback is tried; if that throws too, the error is
        // ignored and setup goes on.
        try {
            statusBarHelper.applyLightMode(lightMode);
        } catch (Exception e) {
            try {
                statusBarHelper.applyLightModeFallback(lightMode);
            } catch (Exception ignored) {
            }
        }

        boolean transparentStatusBar = statusBarHelper.transparentStatusBar;
        // API 19 to 22 only toggles the translucent status flag. API 23 and later ORs visibility
        // flags into the current ones and makes the matching bars transparent. That branch only
        // adds flags and never clears them.
        if (statusBarHelper.sdkInt >= 19 && statusBarHelper.sdkInt < 23) {
            if (statusBarHelper.window != null) {
                WindowManager.LayoutParams attributes = statusBarHelper.window.getAttributes();
                if (transparentStatusBar) {
                    attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                } else {
                    attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                }

                statusBarHelper.window.setAttributes(attributes);
            }
        } else if (statusBarHelper.sdkInt >= 23) {
            if (statusBarHelper.sdkInt >= 23 && statusBarHelper.window != null) {
                View decorView = statusBarHelper.window.getDecorView();
                if (decorView != null) {
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    if (lightMode) {
                        systemUiVisibility |= -2147475456;
                        statusBarHelper.window.setStatusBarColor(0);
                    }

                    if (transparentStatusBar) {
                        systemUiVisibility |= 1280;
                        statusBarHelper.window.setStatusBarColor(0);
                    }

                    if (statusBarHelper.transparentNavigationBar) {
                        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                        statusBarHelper.window.setNavigationBarColor(0);
                    }

                    decorView.setSystemUiVisibility(systemUiVisibility);
                }
            }
        }

        // The event name comes from the class name, for example "show_SplashActivity".
        logScreenEvent(this, "show_" + getScreenName());

        initAds();

        setContentView(this.createContentView());
        // Needs a context, so it runs after setContentView here, before any setup hook.
        this.shared = PreferenceEditor.Companion.getInstance(this);

        // The first activity to reach this line creates the shared container; later ones reuse it.
        if (AppContainer.instance == null) {
            AppContainer.instance = new AppContainer(this);
        }

        AppContainer container = AppContainer.instance;
        if (container != null) {
            this.other = container;
            // The listener is removed again in onDestroy.
            this.getShared().registerListener(this);

            AppContext appContext = App.versionInfo;
            EventBus eventBus = AppContext.getInstance().appContainer;
            if (eventBus != null) {
                // The provider is scoped to this activity, so the model survives configuration
                // changes. The factory is built from the app container's provider factory.
                this.billingModel = (BillingModel) new ViewModelProvider(
                        this, new BillingModelFactory((ProviderFactory) eventBus.factory)
                ).get(BillingModel.class);
                // The billing manager follows this activity's lifecycle events.
                this.getLifecycle().addObserver((BillingManager) this.getBillingModel().repository.manager);
                this.cachedFlag = null;
                MutableStateFlow purchaseStates = ((BillingManager) this.getBillingModel().repository.manager).getPurchaseStates();
                ClearRunnable clearRunnable = new ClearRunnable(this, 2);
                // The purchase-state flow is wrapped, turned into LiveData and observed with this
                // activity as owner, so updates stop when it is destroyed. Each emission goes to a
                // ClearRunnable with mode 2.
                LiveData liveData = FlowLiveDataConversions.asLiveData(new OnCheckBoxChangeListener(purchaseStates, 1));
                liveData.observe(this, new ObserverAdapter(0, clearRunnable));

                // Subclass hooks run only after the binding and billing are ready; initConsent
                // comes last.
                this.setupViews();
                this.setupObservers();
                this.setupListeners();
                this.initConsent();

                return;
            } else {
                // Reached when the app context has no app container. The helper throws, so the
                // following throw never runs.
                Intrinsics.throwUninitializedPropertyAccessException("appContainer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }

    public abstract void releaseAds();

    @Override
    public final void onDestroy() {
        Bundle bundle = new Bundle();
        byte[] keyBytes = Analytics.KEY_BYTES;
        // Log the time spent on the screen as minutes and seconds.
        int seconds = this.secondsOnScreen;
        // For example, 125 seconds gives minutes 2 and remainder 5, which format as "02m05s". 6000
        // seconds gives "100m00s".
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        String formattedTime = String.format("%02dm%02ds",
                Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(remainingSeconds)}, 2));
        bundle.putString("time", formattedTime);

        // onDestroy is final; subclasses free their ad resources through releaseAds.
        this.logEvent("time_show_" + this.getScreenName(), bundle);
        logScreenEvent(this, "destroy_" + this.getScreenName());
        this.releaseAds();
        this.getShared().unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public final void onKeyChangeListener(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        // Only the key is passed on; the preferences object is not used.
        this.onSettingChanged(key);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Intents delivered to an existing instance are logged the same way as the launch intent.
        this.handleNotificationIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        long now = System.currentTimeMillis();
        long resumedAt = this.resumeTimeMillis;
        // Each resumed span adds its truncated whole seconds.
        this.secondsOnScreen += (int) ((now - resumedAt) / 1000);
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // Handles the launch intent after onCreate has finished.
        this.handleNotificationIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        long now = System.currentTimeMillis();
        this.resumeTimeMillis = now;
        // The timestamp is taken before the subclass hook runs.
        this.onScreenResumed();
    }

    /** Runs each time the screen comes back to the front, after the base's own resume work. */
    public void onScreenResumed() {
    }

    /** Reloads what the screen shows, e.g. when the premium state changes. */
    public void onRefreshData() {
    }

    /** The app's preferences, under the name some screens use. */
    public final PreferenceEditor getPrefs() {
        // Throws the same way as getShared if it is called before onCreate.
        return this.getShared();
    }

    /** The screen's messages (getOther), under the name the main screen uses. */
    public final AppContainer getToastHelper() {
        return this.getOther();
    }

    /** Shows a fragment over the content (showFragment), under the name the main screen uses. */
    public final void addFragment(BaseFragment fragment, String tag) {
        this.showFragment(fragment, tag);
    }

    /** Whether the premium state blocks the open-app ad, as Kotlin screens read it. */
    public final boolean isAppOpenBlocked() {
        return this.appOpenBlocked;
    }

    /** The theme flag under the name the theme detail screen reads. */
    public final boolean isDarkMode() {
        return this.themeFlag;
    }

    /** Whether this app's keyboard is turned on in the system settings. */
    public final boolean isKeyboardEnabled() {
        return Analytics.isImeEnabled(this);
    }

    public abstract void setupListeners();

    public abstract void setupObservers();

    public abstract void setupViews();

    /**
     * Every call pushes one back-stack entry named by the tag, so back pops the fragments in
     * reverse order.
     */
    public final void showFragment(BaseFragment fragment, String tag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(2130772026, 2130772027, 2130772025, 2130772028);

        // Show the fragment if it was added before, else add it to the container.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(2131427581, fragment, tag);
        }

        transaction.addToBackStack(tag);
        // Allows commits after the state has been saved, at the cost of losing the transaction if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Throws instead of returning null until onCreate has stored the container.
     */
    public final AppContainer getOther() {
        AppContainer instance = this.other;
        if (instance != null) {
            return instance;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iOther");
            throw null;
        }
    }

    public final PreferenceEditor getShared() {
        PreferenceEditor instance = this.shared;
        if (instance != null) {
            return instance;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iShared");
            throw null;
        }
    }

    /**
     * Throws until onCreate has built the billing model, so setup hooks may use it but initAds may
     * not.
     */
    public final BillingModel getBillingModel() {
        BillingModel instance = this.billingModel;
        if (instance != null) {
            return instance;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingModel");
            throw null;
        }
    }

    public final String getScreenName() {
        // The simple class name gives the suffix for all screen events.
        return this.getClass().getSimpleName();
    }

    public void handleNotificationIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Bundle bundle = intent.getExtras();
        // Only the "action" extra is logged. Bundle.getString returns null when that value is not
        // a String.
        if (bundle != null && bundle.containsKey("action")) {
            Bundle evtBundle = new Bundle();
            evtBundle.putString("action", bundle.getString("action"));
            logEvent("click_notification", evtBundle);
        }
    }

    /** The same as logScreenEvent, under the name the shared click listener uses. */
    public static void logEvent(BaseActivity activity, String eventName) {
        logScreenEvent(activity, eventName);
    }
}
