/*
 * kind is fixed at construction; status starts at AD_INIT and load callbacks overwrite it.
 */
package app.adbase;

import app.ads.AdState;

/** Base of the ad holders: the kind of ad held and its load state (an AdState). */
public class AdBase {
    public final int kind;
    public Object status = AdState.AD_INIT;

    public AdBase(int kind) {
        this.kind = kind;
    }
}
