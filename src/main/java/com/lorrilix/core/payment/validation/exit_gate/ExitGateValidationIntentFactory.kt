/*
 * Declares how to build an Intent from a context and a transaction id.
 */
package com.lorrilix.core.payment.validation.exit_gate

import android.content.Context
import android.content.Intent

interface ExitGateValidationIntentFactory {
    fun createIntent(context: Context, transactionId: String): Intent
}
