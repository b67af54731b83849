// Stand-in for Play Billing's Kotlin extensions (billing-ktx) and their result types. The stand-in store
// holds only what a test put into BillingClient's test lists: by default every query finds nothing, and
// acknowledging or consuming a purchase it does not own answers ITEM_NOT_OWNED.
package com.android.billingclient.api

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

private fun ok() = BillingResult(BillingClient.BillingResponseCode.OK, "")

private fun notOwned() = BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    for (owned in listOf(BillingClient.testSubscriptions, BillingClient.testInAppPurchases)) {
        val index = owned.indexOfFirst { it.purchaseToken == params.purchaseToken }
        if (index >= 0) {
            owned[index] = owned[index].acknowledged()
            return ok()
        }
    }
    return notOwned()
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val purchase = BillingClient.testInAppPurchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        ?: return ConsumeResult(notOwned(), null)
    BillingClient.testInAppPurchases.remove(purchase)
    return ConsumeResult(ok(), purchase.purchaseToken)
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(ok(), BillingClient.testProductDetails.filter { details ->
        params.products.any { it.productId == details.productId && it.productType == details.productType }
    })

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(ok(), BillingClient.owned(params.productType).toList())
