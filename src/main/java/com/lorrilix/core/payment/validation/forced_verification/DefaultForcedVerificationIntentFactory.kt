/*
 * Builds the launch intent by handing off to the ForcedVerificationActivity companion builder, so
 * both ways give the same intent.
 */
package com.lorrilix.core.payment.validation.forced_verification

import android.content.Context
import android.content.Intent

class DefaultForcedVerificationIntentFactory : ForcedVerificationIntentFactory {
    override fun createIntent(context: Context, transactionId: String): Intent {
        return ForcedVerificationActivity.createIntent(context, transactionId)
    }
}
