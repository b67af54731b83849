/*
 * Delayed splash-screen job run by the AdManager, in one of two modes. Mode 0 is the load timeout:
 * it marks the owner as timed out, then shows the interstitial if one is loaded or moves the
 * caller on. Any other mode is a delay check: it shows the ad if loaded, and otherwise sets
 * showOnLoad.
 */
package ads;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;

import app.callbacks.AdController;
import app.pager.SplashCallback;

public final class SplashTimeoutTask implements Runnable {
    public final int mode;
    public final Context context;
    public final AdController callback;
    /**
     * The only constructor sets this to true, so in practice whether the context is a
     * FragmentActivity decides if the ad is shown.
     */
    public final boolean allowActivityShow;
    public final String placement;
    public final AdManager owner;

    public SplashTimeoutTask(AdManager owner, SplashActivity context, String placement, SplashCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.allowActivityShow = true;
        this.context = context;
        this.placement = placement;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // timedOut is set before the ad check, so it is recorded whether or not an ad gets
            // shown.
            case 0: {
                Log.e("SampleAdmob", "loadSplashInterstitalAds: on timeout");
                String placement = this.placement;
                Object object = this.context;
                AdController callback = this.callback;
                this.owner.timedOut = true;
                if (this.owner.interstitialAd != null) {
                    Log.i("SampleAdmob", "loadSplashInterstitalAds:show ad on timeout ");
                    // The ad is shown only through showSplash with a FragmentActivity; any other
                    // context does nothing more.
                    if (this.allowActivityShow && object instanceof FragmentActivity) {
                        this.owner.showSplash((FragmentActivity) object, placement, callback);
                        return;
                    }
                    callback.getClass();
                    return;
                }
                // With no callback, the task returns without clearing adShowing.
                if (callback==null) return;
                callback.onNextAction();
                this.owner.adShowing = false;
                return;
            }
            // Reached for every mode other than 0.
            default: {
                String placement = this.placement;
                Object object = this.context;
                AdController callback = this.callback;
                if (this.owner.interstitialAd != null) {
                    Log.i("SampleAdmob", "loadSplashInterstitalAds:show ad on delay ");
                    if (this.allowActivityShow && object instanceof FragmentActivity) {
                        this.owner.showSplash((FragmentActivity) object, placement, callback);
                        return;
                    }
                    callback.getClass();
                    return;
                }
                Log.i("SampleAdmob", "loadSplashInterstitalAds: delay validate");
                // Not loaded yet: showOnLoad is set and nothing is shown.
                this.owner.showOnLoad = true;
                return;
            }
        }
    }
}
