package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/**
 * Action class for querying purchases async: Encapsulates `queryPurchasesAsync`
 * call with its parameters.
 */
class QueryPurchasesAction(
    private val repository: BillingManager,
    private val queryParams: QueryPurchasesParams

) {
    /**
     * Returns the PurchasesResult unchecked. This has the same body as QueryPurchasesAsyncAction,
     * so changes may need making in both.
     */
    suspend operator fun invoke() = repository.mBillingClient.queryPurchasesAsync(queryParams)
} // QueryPurchasesAction
