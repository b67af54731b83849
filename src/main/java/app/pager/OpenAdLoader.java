/*
 * Serves as the consent listener for both outcomes, and starts the splash ad load with a timeout
 * that runs alongside it.
 */
package app.pager;

import android.os.Handler;
import android.os.Looper;

import ads.AdManager;
import ads.AdManager2;
import ads.SplashLoadCallback;
import ads.SplashTimeoutTask;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;

/**
 * The splash's open-app ad: the consent answer lets the splash request ads, and load() fetches the
 * splash interstitial, going on to the next screen when none comes in time.
 */
public final class OpenAdLoader implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    /** How long the splash waits for its ad. */
    public static final long TIMEOUT_MS = 8000L;
    public final SplashActivity activity;

    public OpenAdLoader(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.requestAds();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // A consent error still lets ads be requested, the same as success.
        activity.requestAds();
    }

    public void load() {
        AdManager manager = AdManager2.getInstance().adManager;
        String placement = activity.getScreenName();
        // Reset before the timer starts, so this load begins as not timed out.
        manager.timedOut = false;
        manager.timeoutHandler = new Handler(Looper.getMainLooper());
        // After TIMEOUT_MS (8 seconds), the timeout task runs on the main thread with a
        // SplashCallback of its own.
        manager.timeoutHandler.postDelayed(new SplashTimeoutTask(manager, activity, placement, new SplashCallback(activity, 1), 0), TIMEOUT_MS);
        // The load starts only after the timer is posted, so the timer is already in place
        // whenever the load answers.
        AdManager.loadInterstitial(activity, activity.getString(R.string.ads_inter_splash), placement,
                new SplashLoadCallback(manager, activity, placement, new SplashCallback(activity, 1)));
    }
}
