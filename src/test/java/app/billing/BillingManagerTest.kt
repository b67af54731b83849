/*
 * Robolectric tests of the billing manager, driven through BillingClient's test stores for
 * subscriptions, in-app purchases and product details, which clearStore empties after each test.
 * Each billing test first waits until purchaseStates holds three entries. It then fills the stores
 * and checks the per-product states, the premium flag derived from them, acknowledgement and
 * consumption. waitUntil drives asynchronous work by idling the main looper and polling for up to
 * five seconds.
 */
package app.billing

import android.os.Looper
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.billing.model.PurchaseDetails
import app.content.cache.OnCheckBoxChangeListener
import billing.BillingModel
import billing.BillingModelFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixlefen.colorkeyboard.neonled.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.prefs.PreferenceEditor

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The factory and manager come from the application's container, and the view model factory
     * below is given that same factory.
     */
    private val factory = app.appContainer.factory
    private val manager = factory.manager

    @After
    fun clearStore() {
        BillingClient.testSubscriptions.clear()
        BillingClient.testInAppPurchases.clear()
        BillingClient.testProductDetails.clear()
    }

    /**
     * It polls the condition, idling the main looper and sleeping 5 ms between checks, so work off
     * the main thread can progress. After 5000 ms check fails with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** What every screen observes: true while any subscription is owned. */
    private fun premium() = runBlocking { OnCheckBoxChangeListener(manager.purchaseStates, 1).first() }

    /**
     * The purchase is built from JSON with acknowledged false and an empty signature, so the
     * manager has something to acknowledge or consume.
     */
    private fun purchase(product: String, token: String) =
        Purchase("""{"productId":"$product","purchaseToken":"$token","purchaseState":0,"acknowledged":false}""", "")

    /**
     * Tests start only once purchaseStates holds three entries, because indexes 0 and 1 are read
     * later.
     */
    private fun setUp() = waitUntil { manager.purchaseStates.value.size == 3 }

    @Test
    fun equalPurchaseRecordsHashAlike() {
        // One parcel is filled, then rewound to 0 and read twice. The two records must collapse
        // into a one-element set, which requires equals and hashCode to agree.
        val parcel = Parcel.obtain()
        parcel.writeString("GPA.1")
        parcel.writeStringList(listOf("coins_100"))
        parcel.writeString(app.packageName)
        parcel.writeLong(1L)
        parcel.writeInt(0)
        parcel.writeString("token")
        parcel.writeInt(1)
        parcel.writeString("signature")
        val records = (0..1).map { parcel.setDataPosition(0); PurchaseDetails.CREATOR.createFromParcel(parcel) }
        assertEquals(1, records.toSet().size)
    }

    @Test
    fun unpaidByDefault() {
        setUp()
        assertTrue(manager.purchaseStates.value.all { it.state == State.NONE })
        assertEquals(false, premium())
        // Even with nothing owned, the supported-subscriptions flag is saved as true.
        assertTrue(PreferenceEditor.getInstance(app).getBoolean("key_is_supported_subs", false))
    }

    @Test
    fun ownedSubscriptionMakesScreensPremiumOnResumeAndIsAcknowledged() {
        setUp()
        // The subscription is in the store before the screen exists, so only the start and resume
        // that reach the observing manager can find and acknowledge it.
        BillingClient.testSubscriptions.add(purchase("emoji_st_month", "sub-token"))
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val model = ViewModelProvider(screen.get(), BillingModelFactory(factory)).get(BillingModel::class.java)
        screen.get().lifecycle.addObserver(model.repository.manager)
        screen.start().resume()
        waitUntil { premium() == true && BillingClient.testSubscriptions[0].isAcknowledged }
        // Index 1 turns PURCHASED while index 0 stays NONE, so states are kept per entry, not as
        // one flag.
        assertEquals(State.PURCHASED, manager.purchaseStates.value[1].state)
        assertEquals(State.NONE, manager.purchaseStates.value[0].state)
    }

    @Test
    fun failedPurchaseFlowLeavesUserUnpaid() {
        setUp()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The flow is launched with empty params and fails. Afterwards no reconnect may be left
        // running, and the user stays unpaid.
        runBlocking { LaunchBillingFlowAction(manager, activity, BillingFlowParams.newBuilder().build())() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.reconnectRunning.value)
        assertEquals(false, premium())
    }

    @Test
    fun ownedCoinPackIsConsumedOnce() {
        setUp()
        // The product is registered as inapp, and after a refresh its purchase token maps to it in
        // consumableTokens.
        BillingClient.testProductDetails.add(ProductDetails("""{"productId":"emoji_monthly","type":"inapp"}"""))
        BillingClient.testInAppPurchases.add(purchase("emoji_monthly", "coin-token"))
        runBlocking { RefreshPurchasesAction(manager)() }
        assertEquals("emoji_monthly", manager.consumableTokens.value["coin-token"]?.productId)

        runBlocking { ConsumeProductRunner(factory, "coin-token").run() }
        assertTrue(BillingClient.testInAppPurchases.isEmpty())
        assertTrue(manager.consumableTokens.value.isEmpty())
        // Consumed: a second consume finds nothing to consume and a refresh no token to credit.
        val again = runBlocking { ConsumePurchaseAction(manager,
            com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken("coin-token").build())() }
        // Consuming the same token again answers ITEM_NOT_OWNED, and a later refresh records no
        // token, so the coin pack can be credited only once.
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, again.billingResult.responseCode)
        runBlocking { RefreshPurchasesAction(manager)() }
        assertTrue(manager.consumableTokens.value.isEmpty())
        // A consumed coin pack never makes the user premium.
        assertEquals(false, premium())
    }
}
