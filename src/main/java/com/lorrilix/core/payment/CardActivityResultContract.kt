/*
 * Wraps the card.io camera screen as an activity result contract: createIntent sets up the scan,
 * and parseResult turns the returned intent into a CreditCard.
 */
package com.lorrilix.core.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

/**
 * Scans a payment card with the camera (card.io) and gives back the card, or null when scanning was
 * cancelled.
 */
class CardActivityResultContract : ActivityResultContract<Unit?, CreditCard?>() {

  /**
   * Asks for a scanned expiry date but no CVV or postal code, and hides manual entry so the card
   * comes from the camera.
   */
  override fun createIntent(context: Context, input: Unit?): Intent =
    Intent(context, CardIOActivity::class.java)
      .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
      .putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true)
      .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
      .putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
      .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)

  /**
   * A result that is not a cancel but lacks the scan extra, such as a null intent, also yields
   * null.
   */
  @Suppress("DEPRECATION")
  override fun parseResult(resultCode: Int, intent: Intent?): CreditCard? =
    if (resultCode != Activity.RESULT_CANCELED && intent?.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT) == true) {
      intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)
    } else {
      null
    }
}
