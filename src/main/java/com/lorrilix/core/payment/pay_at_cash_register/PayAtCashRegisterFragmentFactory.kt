/*
 * Lets callers supply the fragment shown while awaiting the cash-register handover.
 */
package com.lorrilix.core.payment.pay_at_cash_register

interface PayAtCashRegisterFragmentFactory {
    fun createFragment(isReturningToCashRegisterAfterSuccessfulSpotCheck: Boolean): PayAtCashRegisterFragment
}
