/*
 * Consumes the one stored purchase token through the BillingManager that the factory holds.
 */
package app.billing

import data.ProviderFactory

class ConsumeProductRunner(
    private val factory: ProviderFactory,
    private val productToken: String
) {

    suspend fun run() {
        (factory.target as BillingManager).consumeProduct(productToken)
    }
}
