/*
 * Holds the global, reassignable code-bitmap factory used by the fragment;
 * DefaultPayAtCashRegisterCodeFactory is the initial one.
 */
package com.lorrilix.core.payment.pay_at_cash_register

import com.lorrilix.util.util.mutableLazy

object PayAtCashRegisterCodeFactoryProvider {

	@JvmStatic
	var factory: PayAtCashRegisterCodeFactory by mutableLazy {
		DefaultPayAtCashRegisterCodeFactory()
	}

}
