/*
 * Connects forced verification to the Activity Result API. The input is a transaction id, the
 * intent comes from the factory held by IntentProvider, and the output is true only for RESULT_OK.
 */
package com.lorrilix.core.payment.validation.forced_verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorrilix.core.IntentProvider

class ForcedVerificationActivityResultContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return IntentProvider.forcedVerificationIntentFactory.createIntent(context, input)
    }

    /**
     * Returns true in case of successful verification
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
