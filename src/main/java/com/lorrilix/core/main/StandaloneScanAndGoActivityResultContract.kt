/*
 * Adapts the scan-and-go screen to the Activity Result API. createIntent delegates to
 * StandaloneScanAndGoActivity.createIntent, and parseResult turns the returned code and extras
 * into a StandaloneScanAndGoActivityResult.
 */
package com.lorrilix.core.main

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class StandaloneScanAndGoActivityResultContract : ActivityResultContract<Unit, StandaloneScanAndGoActivityResult>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return StandaloneScanAndGoActivity.createIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): StandaloneScanAndGoActivityResult {
        // Any code other than RESULT_OK, including a cancel, gives UnknownResult. On success, a
        // missing intent or extra falls back to an empty transaction id and false.
        return if (resultCode == Activity.RESULT_OK) {
            StandaloneScanAndGoActivityResult.SuccessResult(
                intent?.getStringExtra("transaction_id_extra") ?: "",
                intent?.getBooleanExtra("order_downloaded_extra", false) ?: false
            )
        } else {
            StandaloneScanAndGoActivityResult.UnknownResult
        }
    }
}
