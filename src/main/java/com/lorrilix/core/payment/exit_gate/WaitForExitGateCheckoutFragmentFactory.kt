/*
 * Contract for building an exit-gate checkout fragment from its params.
 */
package com.lorrilix.core.payment.exit_gate

interface WaitForExitGateCheckoutFragmentFactory {

	fun createFragment(
		params: WaitForExitGateCheckoutParams
	): WaitForExitGateCheckoutFragment

}
