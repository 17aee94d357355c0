package com.lorrilix.core.main

/**
 * Same as DismissManualEanInputAction except the second flag is not forced.
 */
class DismissManualEanInputDelayedAction(
    private val activity: StandaloneScanAndGoActivity
) : () -> Unit {
    override fun invoke() {
        // the second flag keeps its default value
        activity.dismissManualEanInput(false, scannerResumeDelay = 500)
    }
}
