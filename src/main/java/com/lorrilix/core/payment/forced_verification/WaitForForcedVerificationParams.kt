/*
 * Carries the code content, its QR-or-barcode choice and an exit-gate spot-check flag.
 */
package com.lorrilix.core.payment.forced_verification

data class WaitForForcedVerificationParams(
    val codeContent: String,
    val useQRCode: Boolean,
    val selectedForSpotCheckAtExitGate: Boolean,
)
