/*
 * Connects to Google Play Billing, loads details for three subscription and three in-app product
 * ids read from string resources, and tracks which of them the user owns. A successful setup runs
 * queryProductDetails and then queryPurchases. Subscription purchases from that query, and every
 * purchase from the purchases listener, go through handlePurchase, which records owned ids,
 * republishes purchaseStates through updatePurchaseStates and acknowledges unacknowledged
 * purchases. In-app purchases are matched against inAppDetails to fill consumableTokens, which
 * consumeProduct later empties. Disconnects and failed setups retry through scheduleReconnect with
 * a growing delay, and resuming the observed lifecycle refreshes purchases.
 */
package app.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AdAnalytics
import app.model.StateHolder
import app.prefs.PreferenceEditor
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class BillingManager(
    mContext: App,
    defaultScope: CoroutineScope
) : LifecycleEventObserver, BillingClientStateListener {

    val context: Context = mContext
    val defaultScope = defaultScope

    /**
     * Filled in init from string resources; the subscription ids also decide which entries
     * updatePurchaseStates publishes.
     */
    val subscriptionProductIds: MutableList<String> = mutableListOf()
    val inAppProductIds: MutableList<String> = mutableListOf()
    /**
     * Both detail flows are only replaced wholesale in queryProductDetails, and inAppDetails is
     * also what trackConsumableToken matches purchased ids against.
     */
    val subsDetails = MutableStateFlow<MutableList<ProductDetails>>(mutableListOf())
    val inAppDetails = MutableStateFlow<MutableList<ProductDetails>>(mutableListOf())
    val subsPurchases: MutableList<Purchase> = mutableListOf()
    /**
     * Holds the ids of purchases in PURCHASED state, rebuilt from empty by each queryPurchases and
     * appended to by handlePurchase; it can hold in-app ids from the listener, but only
     * subscription ids are read when states are built.
     */
    val ownedProducts: MutableList<String> = mutableListOf()
    val purchaseStates = MutableStateFlow<MutableList<StateHolder>>(mutableListOf())
    /**
     * Maps a purchase token to the in-app product it bought; trackConsumableToken writes it and
     * consumeProduct removes a token from it.
     */
    val consumableTokens =
        MutableStateFlow<HashMap<String, ProductDetails>>(HashMap())

    val billingClient: BillingClient
    /** The client under the name the billing actions use. */
    val mBillingClient: BillingClient get() = billingClient
    /**
     * Checked on resume so that the purchase refresh is skipped while a reconnect is in progress.
     */
    val reconnectRunning = MutableStateFlow(false)
    /**
     * Delay before the next reconnect attempt, doubled by each scheduleReconnect call.
     */
    var reconnectDelayMs: Long = 1000L

    companion object {
        /**
         * Reconnect attempts are posted to this main-looper handler, so each delayed
         * startConnection call runs on the main thread.
         */
        val MAIN_HANDLER: Handler = Handler(Looper.getMainLooper())
    }

    init {
        // QUICK AUDIT: This is our Billing Manager. It connects to the Google Play Billing Library.
        subscriptionProductIds.clear()
        subscriptionProductIds.add(mContext.getString(R.string.emoji_st_week))
        subscriptionProductIds.add(mContext.getString(R.string.emoji_st_month))
        subscriptionProductIds.add(mContext.getString(R.string.emoji_st_quarter))
        inAppProductIds.clear()
        inAppProductIds.add(mContext.getString(R.string.emoji_lf_onetime))
        inAppProductIds.add(mContext.getString(R.string.emoji_monthly))
        inAppProductIds.add(mContext.getString(R.string.emoji_yearly))
        // The listener receives the results of launchBillingFlow and processes only OK results
        // with a non-null list, passing each purchase to handlePurchase. Pending purchases are
        // enabled for one-time products, so a purchase can arrive in PENDING state and is then not
        // counted as owned.
        billingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    purchases.forEach(::handlePurchase)
                }
            }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        // The connection starts at construction, and its outcome reaches onBillingSetupFinished or
        // onBillingServiceDisconnected on this object.
        billingClient.startConnection(this)
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The suspending acknowledge call runs on the IO dispatcher; the result is only logged and
        // an error is not retried.
        val ackPurchaseResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
        if (ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AdAnalytics.log("acknowledgedItem", "Success")
        } else {
            AdAnalytics.log("acknowledgedItem", "Error", ackPurchaseResult.debugMessage)
        }
    }

    // Fetch the user's subscriptions
    suspend fun queryPurchases() {
        // Both lists are cleared first so that owned state reflects only what this query returns;
        // handlePurchase then adds back each owned id.
        subsPurchases.clear()
        ownedProducts.clear()
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        val queryPurchasesResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(queryPurchasesParams)
        }
        for (purchase in queryPurchasesResult.purchasesList) handlePurchase(purchase)
        // With no subscription purchases, handlePurchase never runs, so the states are published
        // here and every subscription shows NONE.
        if (queryPurchasesResult.purchasesList.isEmpty()) updatePurchaseStates()
        val inAppPurchasesInfo = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        val inAppPurchaseResult =
            withContext(Dispatchers.IO) { billingClient.queryPurchasesAsync(inAppPurchasesInfo) }
        // In-app purchases skip handlePurchase and only fill consumableTokens, which finds nothing
        // unless inAppDetails was loaded beforehand.
        inAppPurchaseResult.purchasesList.forEach(::trackConsumableToken)
    }

    // Fetch the available subscriptions
    suspend fun queryProductDetails() {
        // Both flows are emptied before the queries, so readers see no products until each result
        // arrives.
        subsDetails.value = mutableListOf()
        inAppDetails.value = mutableListOf()
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().also { builder ->
            val products = mutableListOf<QueryProductDetailsParams.Product>()
            subscriptionProductIds.forEach { productId ->
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("subs")
                        .build()
                )
            }
            builder.setProductList(products)
        }
        val productDetailsResult =
            withContext(Dispatchers.IO) { billingClient.queryProductDetails(queryProductDetailsParams.build()) }
        // A null details list leaves the published list empty.
        subsDetails.value = mutableListOf<ProductDetails>().apply {
            productDetailsResult.productDetailsList?.let { addAll(it) }
        }

        // Same request shape as the subscription one, built from the in-app ids with the INAPP
        // type.
        val inAppQueryDetails = QueryProductDetailsParams.newBuilder().apply {
            val products = mutableListOf<QueryProductDetailsParams.Product>()
            inAppProductIds.forEach { productId ->
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }
            setProductList(products)
        }.build()
        val productInAppDetailsResult =
            withContext(Dispatchers.IO) { billingClient.queryProductDetails(inAppQueryDetails) }
        inAppDetails.value = mutableListOf<ProductDetails>().apply {
            productInAppDetailsResult.productDetailsList?.let { addAll(it) }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_RESUME does anything, and it re-queries purchases only when the client is
            // ready and no reconnect is running.
            Lifecycle.Event.ON_RESUME -> if (!reconnectRunning.value && billingClient.isReady) {
                defaultScope.launch { queryPurchases() }
            }
            else -> Unit
        }
    }

    /**
     * Removes the token from consumableTokens before asking Play to consume it, so the entry is
     * gone whatever the consume result is; the HashMap is edited in place, not replaced.
     */
    suspend fun consumeProduct(purchaseToken: String) {
        // clear in-app products when you consume it
        consumableTokens.value.filter { it.key == purchaseToken }.keys.forEach(
            consumableTokens.value::remove
        )
        // clearing in-app products done
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The consume call runs on IO, and both success and failure are only logged.
        val consumeResult = withContext(Dispatchers.IO) { billingClient.consumePurchase(consumeParams) }
        val billingResult = consumeResult.billingResult
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AdAnalytics.log(
                "consumeProduct updated consumeAsync, purchases token consume: ${billingResult.debugMessage}",
                consumeResult.purchaseToken
            )
        } else {
            AdAnalytics.log("consumeProduct some troubles happened: ${billingResult.debugMessage}")
        }
    }

    /**
     * Records only PURCHASED purchases. For each product id, every matching inAppDetails entry
     * replaces the whole map with a single-entry map, so when two products match, the map ends up
     * holding only the last one.
     */
    fun trackConsumableToken(purchase: Purchase) {
        AdAnalytics.log(
            "consumeProductAsync",
            purchase.orderId,
            purchase.purchaseState,
            purchase.isAcknowledged
        )
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
            purchase.products.forEach { id ->
                inAppDetails.value.filter { it.productId == id }.forEach {
                    consumableTokens.value = hashMapOf(purchase.purchaseToken to it)
                }
            }
    }

    fun handlePurchase(purchase: Purchase) {
        // Set before anything else, so the detail screen sees every handled purchase, including
        // pending ones.
        billingEvent.value = purchase
        val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        // Collects the purchase's product ids without duplicates when it is PURCHASED; in any
        // other state nothing is added.
        val purchasedOrderedProducts = mutableListOf<String>().also { list ->
            if (isPurchased) {
                purchase.products.forEach { id -> if (!list.contains(id)) list.add(id) }
            } else purchase.products.forEach { id -> if (list.contains(id)) list.remove(id) }
        }
        // Ids are appended without checking ownedProducts itself, so an id can appear twice, which
        // the contains checks that read the list do not mind.
        ownedProducts.addAll(purchasedOrderedProducts)
        updatePurchaseStates()
        // Acknowledges only purchased, unacknowledged purchases, in a separate coroutine so this
        // method stays non-suspending.
        if (isPurchased && !purchase.isAcknowledged) {
            defaultScope.launch { acknowledgePurchase(purchase) }
        }
    }

    @Synchronized
    fun updatePurchaseStates() = synchronized(subscriptionProductIds) {
        val purchasedProducts = mutableListOf<StateHolder>()
        subscriptionProductIds.forEach { id ->
            val productState =
                if (ownedProducts.contains(id)) State.PURCHASED else State.NONE
            val purchasedProductDetails = StateHolder(id, productState)
            if (!purchasedProducts.contains(purchasedProductDetails)) {
                purchasedProducts.add(purchasedProductDetails)
            }
        }
        // An empty result, which happens only when there are no subscription ids, leaves the
        // previously published states in place.
        if (purchasedProducts.isNotEmpty()) {
            purchaseStates.value = purchasedProducts
        }
    }

    // Retries the connection with a doubling delay capped at 15 minutes
    @Synchronized
    fun scheduleReconnect() {
        // For example, the delays run 1000, 2000, 4000 ms and so on; at the tenth call 512000
        // doubles to 1024000, which is capped at 900000, the 15-minute limit used for every later
        // attempt.
        MAIN_HANDLER.postDelayed({ billingClient.startConnection(this) }, reconnectDelayMs)
        reconnectDelayMs = min(reconnectDelayMs * 2, 900000L)
    }

    // This method is called when the started connection is disconnected.
    // We have to trigger re-connection
    override fun onBillingServiceDisconnected() {
        AdAnalytics.log("onBillingServiceDisconnected")
        // Every disconnect schedules one more attempt with the current backoff delay.
        scheduleReconnect()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        with(billingResult) {
            AdAnalytics.log("onBillingSetupFinished:", responseCode, debugMessage)
            // Subscription support is checked and saved for every setup result, including failed
            // ones.
            val isSubsSupported = billingClient.isFeatureSupported("subscriptions")
            AdAnalytics.log("onBillingSetupFinished:", "sub:", isSubsSupported)
            PreferenceEditor.Companion.getInstance(context).putBoolean(
                "key_is_supported_subs",
                isSubsSupported.responseCode == BillingClient.BillingResponseCode.OK
            )
            // The result code decides the next step: unavailable billing publishes states, OK
            // loads data, and any other code retries through scheduleReconnect.
            when (responseCode) {
                // Without billing, states are still published from the current ownedProducts, so
                // the UI still gets a subscription list.
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> defaultScope.launch {
                    updatePurchaseStates()
                }
                // Details load before purchases in the same coroutine, so trackConsumableToken can
                // match in-app purchases against inAppDetails.
                BillingClient.BillingResponseCode.OK -> defaultScope.launch {
                    queryProductDetails()
                    queryPurchases()
                }
                else -> scheduleReconnect()
            }
        }
    }

    /** The coin packs (in-app products) as the theme detail screen reads them. */
    val productDetailsState get() = inAppDetails
    /**
     * Same flow instance as purchaseStates, so updates reach readers of either name.
     */
    val purchaseState get() = purchaseStates
    val productIds get() = inAppProductIds

    /** The last purchase handled; the detail screen credits the coins of a bought pack. */
    val billingEvent = MutableStateFlow<Purchase?>(null)

    /** Starts the purchase of a product; the answer comes back through the purchases listener. */
    fun launchPurchase(activity: android.app.Activity, details: ProductDetails) {
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
    }
}
