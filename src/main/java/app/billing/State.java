/*
 * Only two values, so anything short of PURCHASED counts as not owned.
 */
package app.billing;

/** Whether a subscription product is owned; BillingManager publishes one per subscription id. */
public enum State {
    NONE,
    PURCHASED
}
