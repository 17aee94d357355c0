/*
 * Bundles the code content, QR choice and two nullable biometric flags; the view model treats null
 * as false.
 */
package com.lorrilix.core.cart.verification

data class AgeVerificationFragmentParams(
    val codeContent: String,
    val useQrCode: Boolean,
    val selfVerificationAvailableViaBiometricAuthentication: Boolean?,
    val storingVerificationAfterSuccessfulCheckAllowed: Boolean?
)
