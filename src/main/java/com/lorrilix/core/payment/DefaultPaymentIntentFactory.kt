/*
 * Picks which payment activity to start based on the stored PAC-only setting.
 */
package com.lorrilix.core.payment

import android.content.Context
import android.content.Intent

import com.lorrilix.core.support.preference.LorrilixSettings

internal class DefaultPaymentIntentFactory : PaymentIntentFactory {
    override fun createIntent(
        context: Context,
        paymentInitType: PaymentInitType,
        backgroundFileName: String?
    ): Intent {
        // When PAC-only is on, the PAC activity is started and paymentInitType is not passed.
        return if (LorrilixSettings.from(context).usePACPaymentMethodOnly.not()) {
            DefaultPaymentActivity.createIntent(context, paymentInitType, backgroundFileName)
        } else {
            PACOnlyPaymentActivity.createIntent(context, backgroundFileName)
        }
    }
}
