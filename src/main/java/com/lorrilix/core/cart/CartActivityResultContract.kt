/*
 * Opens the cart screen with the intent from IntentProvider and maps its result code to a
 * CartResult. The codes are checked in order, so the first match wins: the two screen-specific
 * codes first, then RESULT_OK, which reads a transaction id and a download flag from the extras;
 * any other code becomes UnknownResult.
 */
package com.lorrilix.core.cart

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorrilix.core.IntentProvider

class CartActivityResultContract : ActivityResultContract<Void?, CartResult>() {

    override fun createIntent(
        context: Context,
        input: Void?
    ): Intent {
        return IntentProvider.getIntent(IntentProvider.Type.CART)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CartResult {
        return when {
            resultCode == CartActivity.OPEN_SCANNER_RESULT -> {
                CartResult.ScanOpenResult
            }
            resultCode == CartActivity.CART_ACTIVITY_CANNOT_HANDLE_EXIT_DETECTED_STORE_EVENT -> {
                CartResult.CartActivityCannotHandleExitDetectedSiteEvent
            }
            resultCode == RESULT_OK -> {
                // A missing intent or extra gives an empty id and false, so a success result is
                // still built without extras.
                val transactionId = intent?.getStringExtra("transaction_id_extra") ?: ""
                val orderDownloaded = intent?.getBooleanExtra("order_downloaded_extra", false) ?: false
                CartResult.SuccessResult(transactionId = transactionId, orderDownloaded = orderDownloaded)
            }
            else -> {
                CartResult.UnknownResult
            }
        }
    }
}
