/*
 * Ways a payment may be verified, from an in-store QR scan to no check.
 */
package com.lorrilix.core.networking.payment

enum class PaymentVerificationMethod {
    SCAN_QR_CODE_IN_STORE,
    EXIT_GATE_CHECKOUT,
    FORCED_EMPLOYEE_SPOT_CHECK,
    NO_CHECK
}
