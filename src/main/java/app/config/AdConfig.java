/*
 * One shared instance holds the ad-free flag; callers read it through isAdFree and change it
 * through setAdFree, with no locking or listeners.
 */
package app.config;

/** Whether ads are off for this user (a premium user sees none); set from the premium state. */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    private boolean adFree;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdFree() {
        return adFree;
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }
}
