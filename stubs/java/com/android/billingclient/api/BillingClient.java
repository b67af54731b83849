// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, not served here).
// It answers unpaid: setup finishes OK, the subscriptions feature is supported (as a phone's store
// supports it), queries find no purchases and no product details, and a purchase flow fails (its
// result and the purchases listener both get BILLING_UNAVAILABLE). Only a test may hand it owned
// purchases or product details, through the static lists marked "for tests only".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    /** For tests only: subscriptions the account owns. Empty unless a test adds one. */
    public static final List<Purchase> testSubscriptions = new CopyOnWriteArrayList<>();
    /** For tests only: in-app products (coin packs) the account owns. Empty unless a test adds one. */
    public static final List<Purchase> testInAppPurchases = new CopyOnWriteArrayList<>();
    /** For tests only: the store's product details. Empty unless a test adds some. */
    public static final List<ProductDetails> testProductDetails = new CopyOnWriteArrayList<>();

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            // This builds with a null listener or without enablePendingPurchases, unlike Play
            // Billing, which throws on both.
            return new BillingClient(listener);
        }
    }

    /** Connects at once; the listener hears OK on the main thread, as from the real service. */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(
                new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        // Every feature name gets OK here, unlike Play Billing, whose answer depends on the
        // feature and the device's store.
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** No purchase flow can start here: the result and the purchases listener both report the failure. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No billing service here");
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    static List<Purchase> owned(String productType) {
        return ProductType.SUBS.equals(productType) ? testSubscriptions : testInAppPurchases;
    }
}
