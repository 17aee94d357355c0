/*
 * Lets callers supply the fragment shown after the handover completes.
 */
package com.lorrilix.core.payment.pay_at_cash_register.handover_complete

interface PayAtCashRegisterHandoverCompleteFragmentFactory {
    fun createFragment(): PayAtCashRegisterHandoverCompleteFragment
}
