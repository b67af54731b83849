package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 * Action class for querying product details: Encapsulates
 * `queryProductDetails` call with its parameters.
 */
class QueryProductDetailsAction(
    private val repository: BillingManager,
    private val queryParams: QueryProductDetailsParams

) {
    /**
     * The params are fixed at construction. QueryProductDetailsBuilderAction builds fresh params
     * on each call instead.
     */
    suspend operator fun invoke() = repository.mBillingClient.queryProductDetails(queryParams)
} // QueryProductDetailsAction
