/*
 * Handles the splash interstitial load result and uses the manager's timedOut flag to decide
 * whether to act on it. A failed load that arrives before the timeout sends onNextAction and then
 * onAdFailedToLoad. A successful load stores the ad in manager.interstitialAd. It shows the ad
 * through showSplash when both the manager's and this object's showOnLoad are true. A null ad
 * sends only onNextAction. Results that come after the timeout are only logged.
 */
package ads;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.callbacks.AdController;
import app.pager.SplashCallback;

import java.util.Calendar;

public final class SplashLoadCallback extends AdController {
   public final AdManager manager;
   /**
    * The only constructor sets this to true, so showing depends on manager.showOnLoad.
    */
   public final boolean showOnLoad;
   public final Context context;
   public final String placement;
   public final AdController callback;

   public SplashLoadCallback(final AdManager manager, final SplashActivity context, final String placement, final SplashCallback callback) {
      this.manager = manager;
      this.showOnLoad = true;
      this.context = context;
      this.placement = placement;
      this.callback = callback;
   }

   @Override
   public void onAdFailedToLoad(final LoadAdError loadAdError) {
      // The end time is logged next to the timeout flag so load duration can be compared with the
      // limit.
      final long timeInMillis = Calendar.getInstance().getTimeInMillis();
      final StringBuilder sb = new StringBuilder().append("loadSplashInterstitalAds  end time loading error:").append(timeInMillis).append("     time limit:");
      final AdManager manager = this.manager;
      Log.e("ExampleStudioAdmob", sb.append(manager.timedOut).toString());
      // A failure cancels the timeout before checking timedOut, while a success cancels it only
      // when not timed out.
      manager.cancelTimeout();
      if (!manager.timedOut) {
         final AdController callback = this.callback;
         if (callback != null) {
            // The caller moves on before it hears of the load error.
            callback.onNextAction();
            if (loadAdError != null) {
               Log.e("ExampleStudioAdmob", "loadSplashInterstitalAds: load fail " + loadAdError.getMessage());
            }
            callback.onAdFailedToLoad(loadAdError);
         }
      }
   }

   @Override
   public void onAdFailedToShow(final AdError adError) {
      // A show failure cancels the timeout, then reports the error before sending onNextAction.
      this.manager.cancelTimeout();
      final AdController callback = this.callback;
      if (callback != null) {
         callback.onAdFailedToShow(adError);
         callback.onNextAction();
      }
   }

   @Override
   public void onInterstitialAdLoaded(final InterstitialAd interstitialAd) {
      final long timeInMillis = Calendar.getInstance().getTimeInMillis();
      final StringBuilder sb = new StringBuilder().append("loadSplashInterstitalAds  end time loading success:").append(timeInMillis).append("     time limit:");
      final AdManager manager = this.manager;
      Log.e("ExampleStudioAdmob", sb.append(manager.timedOut).toString());
      if (!manager.timedOut) {
         manager.cancelTimeout();
         final AdController callback = this.callback;
         // A null ad comes from loadInterstitial's skip path, taken when the app is ad-free or the
         // stored count for the unit has reached 100.
         if (interstitialAd != null) {
            manager.interstitialAd = interstitialAd;
            // When manager.showOnLoad is false, the ad is only stored, and a later showSplash call
            // can show it.
            if (manager.showOnLoad) {
               if (this.showOnLoad) {
                  manager.showSplash((FragmentActivity)this.context, this.placement, callback);
               }
               else {
                  callback.getClass();
               }
               Log.i("ExampleStudioAdmob", "loadSplashInterstitalAds:show ad on loaded ");
            }
         }
         else if (callback != null) {
            callback.onNextAction();
         }
      }
   }
}
