/*
 * Connects the Activity Result API to the payment screen. createIntent passes the request's two
 * fields to the intent factory held by IntentProvider. parseResult turns the result code and
 * extras into one of three PaymentResult cases.
 */
package com.lorrilix.core.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorrilix.core.IntentProvider

class PaymentActivityResultContract :
  ActivityResultContract<PaymentActivityRequest, PaymentResult>() {

  override fun createIntent(context: Context, input: PaymentActivityRequest): Intent {
    return IntentProvider.paymentIntentFactory.createIntent(
      context,
      input.paymentInitType,
      input.backgroundFileName
    )
  }

  /**
   * With RESULT_OK, a missing transaction id becomes "" and a missing downloaded flag becomes
   * false. Any other code gives ErrorResult when the error extra is present, otherwise
   * AbandonedResult; for example, RESULT_CANCELED with a null intent yields AbandonedResult.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult {
    return if (resultCode == Activity.RESULT_OK) {
      val intextra = intent?.getStringExtra(PaymentConstants.TRANSACTION_ID_EXTRA) ?: ""
      val orderDownloadedExtra =
        intent?.getBooleanExtra(PaymentConstants.ORDER_DOWNLOADED_EXTRA, false) ?: false

      PaymentResult.SuccessResult(
        intextra,
        orderDownloadedExtra
      )
    } else {
      val errorExtra = intent?.getStringExtra(PaymentConstants.PAYMENT_ERROR_EXTRA)
      if (errorExtra != null) {
        PaymentResult.ErrorResult(errorExtra)
      } else {
        PaymentResult.AbandonedResult
      }
    }
  }
}
