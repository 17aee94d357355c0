/*
 * Payment activity limited to paying at the cash register: it reports that init type to its base
 * and opens with a pay-at-cash-register fragment. The companion builds its launch intent, carrying
 * an optional background file name as an extra.
 */
package com.lorrilix.core.payment

import android.content.Context
import android.content.Intent
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragment
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragmentProvider

class PACOnlyPaymentActivity : DefaultPaymentActivity() {

    override fun getInitPaymentType(): PaymentInitType {
        return PaymentInitType.PayAtCashRegister
    }

    override fun showInitPaymentState() {
        val payAtCashRegisterFragment: PayAtCashRegisterFragment =
            PayAtCashRegisterFragmentProvider.factory.createFragment(false)
        // Cleared on the fragment before it is added.
        payAtCashRegisterFragment.isReturningToCashRegisterAfterSuccessfulSpotCheck = false
        addFragment(payAtCashRegisterFragment)
    }

    companion object {

        private const val PAYMENT_BACKGROUND_FILE_NAME_EXTRA = "payment_background_file_name_extra"

        fun createIntent(context: Context, backgroundFileName: String?): Intent {
            val intent = Intent(context, PACOnlyPaymentActivity::class.java)
            // A null file name is still stored under this key, with a null value.
            intent.putExtra(PAYMENT_BACKGROUND_FILE_NAME_EXTRA, backgroundFileName)
            return intent
        }
    }
}
