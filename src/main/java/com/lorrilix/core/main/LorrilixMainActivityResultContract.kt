/*
 * Ties launching LorrilixMainActivity in a chosen mode to a typed result. createIntent passes the
 * mode on to LorrilixMainActivity.createIntent, and parseResult turns the returned code and extras
 * into a LorrilixMainActivityResult.
 */
package com.lorrilix.core.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class LorrilixMainActivityResultContract: ActivityResultContract<LorrilixMainActivity.Mode, LorrilixMainActivityResult>() {
    override fun createIntent(context: Context, input: LorrilixMainActivity.Mode): Intent {
        return LorrilixMainActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LorrilixMainActivityResult {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // A missing Intent or missing extra gives an empty transaction id rather than
                // null.
                val transactionId: String = intent?.getStringExtra("transaction_id_extra") ?: ""
                val orderDownloaded: Boolean = intent?.getBooleanExtra("order_downloaded_extra", false) ?: false
                LorrilixMainActivityResult.SuccessResult(transactionId, orderDownloaded)
            }
            else -> LorrilixMainActivityResult.UnknownResult
        }
    }
}
