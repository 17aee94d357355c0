/*
 * Serializable payment state base; cancellation defaults to CANCELLATION_ALLOWED.
 */
package com.lorrilix.core.payment

import java.io.Serializable

sealed class PaymentState(
    open val cancellationState: CancellationState = CancellationState.CANCELLATION_ALLOWED
) : Serializable
