package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase

/**
 * Action class for consuming a purchase: Encapsulates `consumePurchase`
 * call with its parameters.
 */
class ConsumePurchaseAction(
    private val repository: BillingManager,
    private val consumeParams: ConsumeParams,

    ) {
    /**
     * Returns the ConsumeResult unchecked; every call re-sends the same params and purchase token.
     */
    suspend operator fun invoke() = repository.mBillingClient.consumePurchase(consumeParams)
} // ConsumePurchaseAction
