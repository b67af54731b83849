// Stand-in for Play Billing's ProductDetails, read from the store's JSON ("productId", "type").
// The stand-in store offers none; only a test builds one (BillingClient.testProductDetails).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    public ProductDetails(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        this.productId = json.getString("productId");
        this.productType = json.getString("type");
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
