package app.billing.model;

import t9.b_2;

public class SubscriptionStatus {
    @b_2("is_account_hold")
    public Boolean isAccountHold;
    @b_2("is_acknowledged")
    public Boolean isAcknowledged;
    @b_2("is_entitlement_active")
    public Boolean isEntitlementActive;
    @b_2("is_grace_period")
    public Boolean isGracePeriod;
    @b_2("is_local_purchase")
    public Boolean isLocalPurchase;
    @b_2("is_paused")
    public Boolean isPaused;
    @b_2("product")
    public String product;
    @b_2("purchase_token")
    public String purchaseToken;
    @b_2("sub_already_owned")
    public Boolean subAlreadyOwned = Boolean.FALSE;
    @b_2("subscription_status_json")
    public String subscriptionStatusJson;
    /**
     * Both millisecond times start at 0 until they are set.
     */
    @b_2("active_until_millisec")
    public long activeUntilMillis = 0;
    @b_2("auto_resume_time_millis")
    public long autoResumeTimeMillis = 0;
    @b_2("will_renew")
    public Boolean willRenew = Boolean.FALSE;

    /**
     * Only these four flags are defaulted here. isEntitlementActive and isLocalPurchase stay null
     * until they are assigned.
     */
    public SubscriptionStatus() {
        Boolean bool = Boolean.FALSE;
        this.isGracePeriod = bool;
        this.isAccountHold = bool;
        this.isPaused = bool;
        this.isAcknowledged = bool;
    }
}
