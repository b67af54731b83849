/*
 * ThemeManager starts at START_LOAD, then moves through LOADING to LOADED or LOAD_FAIL.
 */
package ads;

/** Load state of a rewarded ad, as the screens' watch-ad buttons show it. */
public enum LoadState {
    START_LOAD,
    LOADING,
    LOADED,
    LOAD_FAIL
}
