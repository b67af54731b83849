package app.billing

import app.analytics.AdAnalytics
import data.ProviderFactory

class CollectionRunner(
    val factory: ProviderFactory
) {

    suspend fun run() {
        // StateFlow collection never completes normally; logging follows only an exception or
        // cancellation.
        runCatching { (factory.target as BillingManager).consumableTokens.collect { } }
        AdAnalytics.log("Collection complete")
        AdAnalytics.log("Collection Coroutine Scope Exited")
    }
}
