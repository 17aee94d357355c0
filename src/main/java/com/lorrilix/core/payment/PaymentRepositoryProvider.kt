/*
 * Holds a lazily created PaymentRepository that callers may replace.
 */
package com.lorrilix.core.payment

import com.lorrilix.util.util.mutableLazy

object PaymentRepositoryProvider {

	@JvmStatic
	var repository: PaymentRepository by mutableLazy { PaymentRepository() }
}
