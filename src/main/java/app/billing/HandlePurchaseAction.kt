package app.billing

import com.android.billingclient.api.Purchase

/**
 * Action class for handling a purchase: passes it on to the repository.
 */
class HandlePurchaseAction(
    private val repository: BillingManager,
    private val purchase: Purchase,


    ) {
    /**
     * This only acknowledges the purchase through the repository; it never consumes it.
     */
    suspend operator fun invoke() {
        repository.acknowledgePurchase(purchase = purchase)
    }
} // HandlePurchaseAction
