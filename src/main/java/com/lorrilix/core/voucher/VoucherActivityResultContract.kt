/*
 * Lets a caller start the voucher screen with no input and receive true only when that screen
 * finishes with RESULT_OK.
 */
package com.lorrilix.core.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorrilix.core.IntentProvider

class VoucherActivityResultContract : ActivityResultContract<Void?, Boolean>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return IntentProvider.getIntent(IntentProvider.Type.VOUCHER)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
