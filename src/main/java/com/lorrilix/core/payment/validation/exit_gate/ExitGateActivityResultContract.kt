/*
 * Adapts exit gate validation to the Activity Result API: the transaction id becomes an intent
 * from the factory held by IntentProvider, and the activity's result becomes a Boolean.
 */
package com.lorrilix.core.payment.validation.exit_gate

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorrilix.core.IntentProvider

class ExitGateActivityResultContract: ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return IntentProvider.exitGateValidationIntentFactory.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only RESULT_OK gives true; cancellation or any other code gives false, and the returned
        // intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
