/*
 * Creates the default checkout fragment and sets its params before it is attached, as onCreateView
 * requires.
 */
package com.lorrilix.core.payment.exit_gate

class DefaultWaitForExitGateCheckoutFragmentFactory: WaitForExitGateCheckoutFragmentFactory {

	override fun createFragment(params: WaitForExitGateCheckoutParams): DefaultWaitForExitGateCheckoutFragment {
		return DefaultWaitForExitGateCheckoutFragment().apply {
			waitForExitGateCheckoutParams = params
		}
	}

}
