/*
 * Supplies the default exit gate validation intent by passing the context and transaction id to
 * ExitGateValidationActivity's own intent builder.
 */
package com.lorrilix.core.payment.validation.exit_gate

import android.content.Context
import android.content.Intent

internal class DefaultExitGateValidationIntentFactory : ExitGateValidationIntentFactory {

    override fun createIntent(context: Context, transactionId: String): Intent {
        return ExitGateValidationActivity.createIntent(context, transactionId)
    }
}
