/*
 * Holds one mutable default payment verification method, shared by all callers.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.PaymentVerificationMethod

import kotlin.jvm.JvmStatic

class DefaultPaymentVerificationMethodProvider {

    companion object {

        @JvmStatic
        var defaultMethod: PaymentVerificationMethod = PaymentVerificationMethod.NO_CHECK
    }
}
