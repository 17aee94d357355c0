/*
 * Declares a builder of Intents from a context, a payment start type and a nullable background
 * file name.
 */
package com.lorrilix.core.payment

import android.content.Context
import android.content.Intent

interface PaymentIntentFactory {
    fun createIntent(
        context: Context,
        paymentInitType: PaymentInitType,
        backgroundFileName: String?
    ): Intent
}
