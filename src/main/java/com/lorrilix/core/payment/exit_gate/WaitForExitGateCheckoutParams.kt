/*
 * Carries the code content, its format choice and a checkout callback.
 */
package com.lorrilix.core.payment.exit_gate

data class WaitForExitGateCheckoutParams(
    val codeContent: String,
    val useQRCode: Boolean,
    val completeCheckoutRunnable: Runnable,
)
