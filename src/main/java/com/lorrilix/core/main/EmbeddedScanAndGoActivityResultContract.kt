/*
 * Lets callers launch the embedded scan-and-go activity through the Activity Result API. It maps
 * the returned code and extras to an EmbeddedScanAndGoActivityResult. The input is Unit because
 * the launch intent carries no data.
 */
package com.lorrilix.core.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorrilix.core.cart.CartActivity

open class EmbeddedScanAndGoActivityResultContract :
    ActivityResultContract<Unit, EmbeddedScanAndGoActivityResult>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return EmbeddedScanAndGoActivity.createIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EmbeddedScanAndGoActivityResult {
        return when {
            // The custom cart code is checked first. Any code that is neither this nor RESULT_OK,
            // including RESULT_CANCELED, becomes UnknownResult.
            resultCode == CartActivity.CART_ACTIVITY_CANNOT_HANDLE_EXIT_DETECTED_STORE_EVENT ->
                EmbeddedScanAndGoActivityResult.ExitedDetectedStoreInCartActivity
            resultCode == Activity.RESULT_OK -> {
                // A missing intent or extra gives an empty transaction ID and false for
                // orderDownloaded.
                val transactionId = intent?.getStringExtra("transaction_id_extra") ?: ""
                val orderDownloaded =
                    intent?.getBooleanExtra("order_downloaded_extra", false) ?: false
                EmbeddedScanAndGoActivityResult.SuccessResult(transactionId, orderDownloaded)
            }
            else -> EmbeddedScanAndGoActivityResult.UnknownResult
        }
    }
}
