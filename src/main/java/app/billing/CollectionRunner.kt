package app.billing

import app.analytics.AdAnalytics
import data.ProviderFactory

class CollectionRunner(
    val factory: ProviderFactory
) {

    suspend fun run() {
        // StateFlow collection never completes normally; a failed cast or the cancellation
        // reaches the caller.
        runCatching { (factory.target as BillingManager).consumableTokens.collect { } }
            .getOrThrow()
        AdAnalytics.log("Collection complete")
        AdAnalytics.log("Collection Coroutine Scope Exited")
    }
}
