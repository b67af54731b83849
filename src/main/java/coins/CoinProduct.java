/*
 * Pairs a store ProductDetails with the drawable resource shown for it and the number of coins it
 * gives.
 */
package coins;

import com.android.billingclient.api.ProductDetails;

/** A coin pack of the coin store: its icon, its product and the coins it gives. */
public final class CoinProduct {
    public final int iconRes;
    public final ProductDetails details;
    public final int coins;

    public CoinProduct(int iconRes, ProductDetails details, int coins) {
        this.iconRes = iconRes;
        this.details = details;
        this.coins = coins;
    }
}
