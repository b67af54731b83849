package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase

/**
 * Action class for acknowledging a purchase: Encapsulates
 * `acknowledgePurchase` call with its parameters.
 */
class AcknowledgePurchaseAction(
    private val repository: BillingManager,
    private val acknowledgeParams: AcknowledgePurchaseParams
) {
    /**
     * Each call re-sends the same params and returns the BillingResult without checking it, so
     * callers must read the response code.
     */
    suspend operator fun invoke() = repository.mBillingClient.acknowledgePurchase(acknowledgeParams)
} // AcknowledgePurchaseAction
