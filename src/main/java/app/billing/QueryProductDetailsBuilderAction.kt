package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 * Action class for querying product details: Encapsulates
 * `queryProductDetails` call with its parameters.
 */
class QueryProductDetailsBuilderAction(
    private val repository: BillingManager,
    private val builder: QueryProductDetailsParams.Builder

) {
    /**
     * build() runs on every call, so builder changes made between invocations are picked up.
     */
    suspend operator fun invoke() =
        repository.mBillingClient.queryProductDetails(builder.build())
} // QueryProductDetailsBuilderAction
