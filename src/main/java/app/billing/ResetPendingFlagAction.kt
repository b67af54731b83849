package app.billing

/**
 * Action class for resetting the pending flag.
 */
class ResetPendingFlagAction(
    private val repository: BillingManager,
  

    ) {
    /**
     * This undoes the true that LaunchBillingFlowAction emits after a successful launch.
     */
    suspend operator fun invoke() {
        repository.reconnectRunning.emit(false)
    }

} // ResetPendingFlagAction
