/*
 * Holds one rewarded ad shared by the theme screens, plus the listeners told of its load state.
 * register() starts a load only when the current holder has no loaded ad and no load is under way.
 * load() moves to LOADING, and the load's callback stores the ad in the current holder and moves
 * to LOADED, or else moves to LOAD_FAIL. requestAccess() shows whatever the current holder has
 * through AdManager2.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import app.ads.FullScreenAdHolder;
import app.callbacks.AdController;

/**
 * The rewarded ad of the theme screens: loads it, tells the listeners each load state, and shows
 * it when a screen asks for access to a locked item (the reward goes to the screen's callback).
 */
public final class ThemeManager {
    public static final String AD_UNIT_ID = "reward_theme";
    /**
     * getInstance creates it on the first call and returns that one afterwards; the method is
     * synchronized so two threads cannot each create one.
     */
    private static ThemeManager instance;

    public final ArrayList<StateListener> listeners = new ArrayList<>();
    /**
     * Picks the holder that loads, stores and shows: primaryAd while true, secondaryAd otherwise;
     * both enabled getters report it.
     */
    public boolean hasPrimary = true;
    public final FullScreenAdHolder primaryAd = new FullScreenAdHolder(1);
    public final FullScreenAdHolder secondaryAd = new FullScreenAdHolder(1);
    public LoadState state = LoadState.START_LOAD;

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public boolean getEnabled() {
        return hasPrimary;
    }

    public boolean isEnabled() {
        return hasPrimary;
    }

    public FullScreenAdHolder getAd() {
        return primaryAd;
    }

    public FullScreenAdHolder getOther() {
        return secondaryAd;
    }

    private FullScreenAdHolder current() {
        return hasPrimary ? primaryAd : secondaryAd;
    }

    /** A screen that may offer rewards: an ad is loaded unless one is there. */
    public void register(Activity activity, String screen) {
        // The LOADING check keeps repeated registers from stacking loads; any other state,
        // LOAD_FAIL included, lets a new load start.
        if (!current().isAdLoaded() && state != LoadState.LOADING) {
            load(activity, screen);
        }
    }

    public void load(Activity activity, String screen) {
        setState(LoadState.LOADING);
        AdManager2.getInstance().loadRewardedAd(activity, AD_UNIT_ID, screen, new AdController() {
            @Override
            public void onRewardedAdLoaded(RewardedAd rewardedAd) {
                // The ad goes into whichever holder is current when the load finishes, not when it
                // started.
                current().ad = rewardedAd;
                setState(LoadState.LOADED);
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                setState(LoadState.LOAD_FAIL);
            }
        });
    }

    /** Shows the rewarded ad; callback hears the reward, or that no ad could be shown. */
    public void requestAccess(Activity activity, String screen, AdController callback) {
        AdManager2.getInstance().showRewardedAd(activity, callback, current(), Boolean.TRUE, screen, AD_UNIT_ID);
    }

    public void setState(LoadState loadState) {
        state = loadState;
        // Iterates a copy, so a listener may add or remove listeners from its callback without a
        // ConcurrentModificationException.
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onLoadStateChanged(loadState);
        }
    }
}
