/*
 * Closed set of cancellation policies; only CANNOT_CANCEL carries data, a showWarning flag
 * defaulting to true.
 */
package com.lorrilix.core.payment

sealed class CancellationState {
    class CANNOT_CANCEL(val showWarning: Boolean = true) : CancellationState()
    object ASK_BEFORE_CANCELLATION : CancellationState()
    object CANCELLATION_ALLOWED : CancellationState()
}
