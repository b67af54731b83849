/*
 * Relays each show event of one interstitial ad, unchanged and in the order the ad reports it, to
 * the wrapped controller; it keeps no other state.
 */
package ads;

import com.google.android.gms.ads.AdError;

import app.callbacks.AdController;

/** Show events of one interstitial, passed on to the screen's controller. */
public final class InterstitialCallback extends AdController {
    /**
     * Every override calls it without a null check, so it must be set.
     */
    public final AdController delegate;

    public InterstitialCallback(AdController delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onNextAction() {
        delegate.onNextAction();
    }

    @Override
    public void onAdClosed() {
        delegate.onAdClosed();
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        delegate.onAdFailedToShow(adError);
    }

    @Override
    public void onAdShowed() {
        delegate.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }
}
