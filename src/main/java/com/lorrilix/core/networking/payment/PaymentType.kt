/*
 * Lists the payment types and maps each one to a localized display name.
 */
package com.lorrilix.core.networking.payment

import android.content.Context

import com.lorrilix.core.R

enum class PaymentType {
    CCARD,
    PAYPAL,
    SOFORTUEBERWEISUNG,
    SEPA,
    UNKNOWN,
    PAY_AT_CASH_REGISTER;

    /**
     * A when expression must cover every constant, so adding one requires a branch here. UNKNOWN
     * skips the string resources and returns the caller's fallback.
     */
    fun getHumanReadableName(context: Context, fallback: String) = when(this) {
        CCARD -> context.getString(R.string.sc_payment_type_credit_card)
        PAYPAL -> context.getString(R.string.sc_payment_type_paypal)
        SOFORTUEBERWEISUNG -> context.getString(R.string.sc_payment_type_sofort)
        SEPA -> context.getString(R.string.sc_payment_type_sepa)
        PAY_AT_CASH_REGISTER -> context.getString(R.string.sc_payment_type_pay_at_cash_register)
        UNKNOWN -> fallback
    }
}
