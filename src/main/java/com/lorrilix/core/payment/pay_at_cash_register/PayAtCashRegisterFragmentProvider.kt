/*
 * Holds a replaceable factory for the waiting-for-handover screen; its default builds a new
 * DefaultPayAtCashRegisterFragment on every call.
 */
package com.lorrilix.core.payment.pay_at_cash_register

import com.lorrilix.util.util.mutableLazy

class PayAtCashRegisterFragmentProvider {

    companion object {

        @JvmStatic
        var factory: PayAtCashRegisterFragmentFactory by mutableLazy {
            object : PayAtCashRegisterFragmentFactory {
                override fun createFragment(isReturningToCashRegisterAfterSuccessfulSpotCheck: Boolean): PayAtCashRegisterFragment {
                    // Example: passing true gives cancellationAllowed = false, passing false gives
                    // true.
                    return DefaultPayAtCashRegisterFragment().apply {
                        // always lock cancel-button if the user returned to the cash register
                        // after a successful spot-check
                        cancellationAllowed = !isReturningToCashRegisterAfterSuccessfulSpotCheck
                    }
                }
            }
        }
    }
}
