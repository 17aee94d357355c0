/*
 * Wraps a pay-at-cash-register payment method response. It reads the transaction id and the
 * allowed cash register types from the response details, which must be a PayAtCashDetailResponse,
 * and gives the method a fixed localized title.
 */
package com.lorrilix.core.payment.methods

import com.lorrilix.core.R
import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes
import com.lorrilix.core.networking.payment.methods.PayAtCashDetailResponse
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.core.payment.PaymentConstants
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.support.preference.availableCashRegisterTypesDebugOverride
import com.lorrilix.util.util.ContextProvider.Companion.context

data class PayAtCashRegisterPaymentMethod(
    val paymentMethodResponse: PaymentMethodResponse
) : PaymentMethod(paymentMethodResponse) {

    /**
     * The cast runs at construction, so a response whose details are another type cannot be built.
     * The id is read once and can later be reassigned separately.
     */
    var transactionId: String = (paymentMethodResponse.details as PayAtCashDetailResponse).transactionId

    val availableCashRegisterTypes: AvailableCashRegisterTypes
        get() {
            // Resolved on every read: a debug override in settings wins, then the server's list,
            // then the PaymentConstants fallback when the details carry none.
            val lorrilixSettings = LorrilixSettings.from(context)
            val overrideValues = lorrilixSettings.availableCashRegisterTypesDebugOverride
            if (overrideValues != null) {
                return overrideValues
            }
            return (paymentMethodResponse.details as PayAtCashDetailResponse).availableCashRegisterTypes
                ?: PaymentConstants.fallbackAvailableCashRegisterTypes
        }

    override val title: String
        get() {
            return context.getString(R.string.lorrilix_payment_method_type_pay_at_cash_register)
        }

}
