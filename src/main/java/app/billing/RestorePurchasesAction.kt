package app.billing

/**
 * Action class for restoring purchases.
 */
class RestorePurchasesAction(
    private val repository: BillingManager,

) {
    /**
     * Unlike RefreshPurchasesAction, this queries purchases only and skips product details.
     */
    suspend operator fun invoke() {
        repository.queryPurchases()
    }
} // RestorePurchasesAction
