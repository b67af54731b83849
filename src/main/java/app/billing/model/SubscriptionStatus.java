/*
 * Plain Gson model of a subscription's state, with public fields that other code reads and writes
 * directly. Six of the eight Boolean flags start as FALSE, four set in the constructor and two by
 * initializers. isEntitlementActive and isLocalPurchase start as null, so code reading those two
 * must handle null. The two millisecond timestamps start at 0.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionStatus {
    @SerializedName("is_account_hold")
    public Boolean isAccountHold;
    @SerializedName("is_acknowledged")
    public Boolean isAcknowledged;
    @SerializedName("is_entitlement_active")
    public Boolean isEntitlementActive;
    @SerializedName("is_grace_period")
    public Boolean isGracePeriod;
    @SerializedName("is_local_purchase")
    public Boolean isLocalPurchase;
    @SerializedName("is_paused")
    public Boolean isPaused;
    @SerializedName("product")
    public String product;
    @SerializedName("purchase_token")
    public String purchaseToken;
    @SerializedName("sub_already_owned")
    public Boolean subAlreadyOwned = Boolean.FALSE;
    @SerializedName("subscription_status_json")
    public String subscriptionStatusJson;
    /**
     * Mapped from the JSON key active_until_millisec, whose suffix differs from the field name, so
     * a payload must use that exact key.
     */
    @SerializedName("active_until_millisec")
    public long activeUntilMillis = 0;
    @SerializedName("auto_resume_time_millis")
    public long autoResumeTimeMillis = 0;
    @SerializedName("will_renew")
    public Boolean willRenew = Boolean.FALSE;

    public SubscriptionStatus() {
        Boolean bool = Boolean.FALSE;
        this.isGracePeriod = bool;
        this.isAccountHold = bool;
        this.isPaused = bool;
        this.isAcknowledged = bool;
    }
}
