package app.billing

/**
 * Action class for refreshing purchases.
 */
class RefreshPurchasesAction(
    private val repository: BillingManager,


    ) {
    suspend operator fun invoke() {
        // Product details are fetched before purchases. Keep this order when changing this.
        repository.queryProductDetails()

        repository.queryPurchases()
    }
} // RefreshPurchasesAction
