/*
 * Load stages an ad holder records in its status field.
 */
package app.ads;

public enum AdState {
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL
}
