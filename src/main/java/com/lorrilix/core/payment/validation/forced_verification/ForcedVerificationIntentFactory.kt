package com.lorrilix.core.payment.validation.forced_verification

import android.content.Context
import android.content.Intent

/**
 * Factory for creating intents for launching the ForcedVerificationActivity.
 */
interface ForcedVerificationIntentFactory {

    /**
     * Create an intent to launch a custom ForcedVerificationActivity.
     */
    fun createIntent(context: Context, transactionId: String): Intent
}
