/*
 * Holds a replaceable factory for the handover-complete screen; its default returns a new
 * DefaultPayAtCashRegisterHandoverCompleteFragment on every call.
 */
package com.lorrilix.core.payment.pay_at_cash_register.handover_complete

import com.lorrilix.util.util.mutableLazy

class PayAtCashRegisterHandoverCompleteFragmentFactoryProvider {

    companion object {

        /**
         * Static accessor for Java callers, which may also assign another factory.
         */
        @JvmStatic
        var factory: PayAtCashRegisterHandoverCompleteFragmentFactory by mutableLazy {
            object : PayAtCashRegisterHandoverCompleteFragmentFactory {
                override fun createFragment(): PayAtCashRegisterHandoverCompleteFragment = DefaultPayAtCashRegisterHandoverCompleteFragment()
            }
        }
    }
}
