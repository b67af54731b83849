// Stand-in for Play Billing's BillingFlowParams; the stand-in client fails every purchase flow.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
