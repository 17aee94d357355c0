/*
 * Holds the shared fragment factory, which is the default one until another is assigned.
 */
package com.lorrilix.core.payment.exit_gate

import com.lorrilix.util.util.mutableLazy

class WaitForExitGateCheckoutFactoryProvider {

	companion object {

		@JvmStatic
		var factory: WaitForExitGateCheckoutFragmentFactory by mutableLazy<WaitForExitGateCheckoutFragmentFactory> {
			DefaultWaitForExitGateCheckoutFragmentFactory()
		}

	}

}
