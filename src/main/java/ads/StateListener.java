/*
 * ThemeManager.setState calls onLoadStateChanged on each registered listener, in list order.
 */
package ads;

/** A screen told of each change in a rewarded ad's load state. */
public interface StateListener {
    void onLoadStateChanged(LoadState loadState);

    /** The rewarded ad closed; most screens need nothing. */
    default void onAdClosed() {
    }
}
