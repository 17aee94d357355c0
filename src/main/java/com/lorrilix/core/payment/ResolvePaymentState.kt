/*
 * Payment state whose cancellationState defaults to CANNOT_CANCEL() but can be overridden per
 * instance and is passed on to PaymentState.
 */
package com.lorrilix.core.payment

data class ResolvePaymentState(
    override val cancellationState: CancellationState = CancellationState.CANNOT_CANCEL()
) : PaymentState(cancellationState) {

}
