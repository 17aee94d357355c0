/*
 * Stateless singleton for a declined age check; it carries no nonce.
 */
package com.lorrilix.core.cart.verification

object AgeVerificationDeclined : AgeVerificationState()
