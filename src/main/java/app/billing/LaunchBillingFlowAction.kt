package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import app.analytics.AdAnalytics as DebugLog

/**
 * Action class for launching a billing flow: Encapsulates `launchBillingFlow`
 * call with its parameters and logs the result.
 */
class LaunchBillingFlowAction(
    private val repository: BillingManager,
    private val activity: Activity,
    private val flowParams: BillingFlowParams
   

    ) {
    /**
     * Invokes the launchBillingFlow method on BillingClient
     * and logs the response code
     */
    suspend operator fun invoke() {
        // launchBillingFlow does not suspend; its result reports only whether the flow could
        // start, not the purchase outcome.
        val responseCode = repository.mBillingClient.launchBillingFlow(activity, flowParams)
        // The flag is set only when the flow actually started. ResetPendingFlagAction clears it
        // again.
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            repository.reconnectRunning.emit(true)
        }
        // Every response code is logged, failures included.
        DebugLog.log(
            "launchBillingFlow",
            "responseCode:",
            responseCode.responseCode,
            responseCode.debugMessage
        )
    }

  
} // LaunchBillingFlowAction
