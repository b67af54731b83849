// Stand-in for Play Billing's ProductDetails, read from the store's JSON ("productId", "type", "name",
// "subscriptionOfferDetails": [{"offerToken", "pricingPhases": [{"formattedPrice"}]}]).
// The stand-in store offers none; only a test builds one (BillingClient.testProductDetails).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> offers;

    public ProductDetails(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        this.productId = json.getString("productId");
        this.productType = json.getString("type");
        this.name = json.optString("name", productId);
        JSONArray offerArray = json.optJSONArray("subscriptionOfferDetails");
        if (offerArray == null) {
            this.offers = null;
        } else {
            this.offers = new ArrayList<>();
            for (int i = 0; i < offerArray.length(); i++) {
                offers.add(new SubscriptionOfferDetails(offerArray.getJSONObject(i)));
            }
        }
    }

    public String getName() {
        return name;
    }

    /** The offers of a subscription; null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    /**
     * This stub reads only the offer token and the pricing phases, while Play Billing's
     * SubscriptionOfferDetails also gives the base plan id, offer id and offer tags.
     */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            offerToken = json.optString("offerToken");
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray array = json.optJSONArray("pricingPhases");
            for (int i = 0; array != null && i < array.length(); i++) {
                // Each phase keeps only its formatted price here, while Play Billing's
                // PricingPhase also gives the price in micros, the currency code and the billing
                // period.
                phases.add(new PricingPhase(array.getJSONObject(i).optString("formattedPrice")));
            }
            pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
