/*
 * Passes false, true and 500 unchanged to the activity's dismissManualEanInput.
 */
package com.lorrilix.core.main

class DismissManualEanInputAction(private val activity: StandaloneScanAndGoActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissManualEanInput(false, true, 500)
    }
}
