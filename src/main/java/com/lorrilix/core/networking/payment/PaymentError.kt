/*
 * Maps payment error codes to PaymentError values and turns them into text for the user. A code is
 * looked up against each PaymentErrorType's apiCode. The text comes from the type's string
 * resource, then from a fallback message, then from a general string that includes the code.
 */
package com.lorrilix.core.networking.payment

import android.content.Context
import androidx.annotation.StringRes
import at.quaratro.common.R
import kotlin.jvm.JvmStatic

data class PaymentError(
    val type: PaymentErrorType,
    private val fallbackMessage: String? = null
) {
    companion object {
        @JvmStatic
        fun from(code: String): PaymentError? {
            // Scans types in declaration order; a code that matches no apiCode returns null rather
            // than UNKNOWN, so callers must handle null.
            return PaymentErrorType.values().find { it.apiCode == code }?.let {
                PaymentError(it)
            }
        }

        @JvmStatic
        fun fromFallbackMessage(fallbackMessage: String): PaymentError {
            // The only factory that sets a fallback message; UNKNOWN has a null messageResource,
            // so message() shows this text.
            return PaymentError(PaymentErrorType.UNKNOWN, fallbackMessage)
        }
    }

    /**
     * Uses the type's own string when set; otherwise the fallback message if given; otherwise the
     * general text formatted with apiCode, e.g. INVALID_TRANSACTION shows it with "500.1118".
     */
    fun message(context: Context) = type.messageResource?.let {
        context.getString(it)
    } ?: fallbackMessage ?: context.getString(R.string.sc_payment_error_general_with_code, type.apiCode)

    enum class PaymentErrorType(val apiCode: String, @StringRes val messageResource: Int?) {
        ISSUER_DECLINED(apiCode = "500.1156", messageResource = R.string.sc_payment_error_issuer_declined),
        CONSUMER_FAILED_AUTHENTICATION(apiCode = "500.1076", messageResource = R.string.sc_payment_error_consumer_failed_authentication),
        INSUFFICIENT_FUNDS(apiCode = "500.2401", messageResource = R.string.sc_payment_error_insufficient_funds),
        INVALID_CARD(apiCode = "500.1159", messageResource = R.string.sc_payment_error_invalid_card),
        CARD_EXPIRED(apiCode = "500.1062", messageResource = R.string.sc_payment_error_card_expired),
        INVALID_CVV(apiCode = "500.1059", messageResource = R.string.sc_payment_error_invalid_cvv),
        CARD_TYPE_NOT_SUPPORTED(apiCode = "500.1061", messageResource = R.string.sc_payment_error_card_type_not_supported),
        PARENT_TRANSACTION_ID_NOT_SUCCESSFUL(apiCode = "400.1022", messageResource = R.string.sc_payment_error_parent_transaction_id_not_successful),
        PARENT_TRANSACTION_ID_NOT_SUCCESSFUL_2(apiCode = "400.1020", messageResource = R.string.sc_payment_error_parent_transaction_id_not_successful),
        INVALID_TRANSACTION(apiCode = "500.1118", messageResource = null),
        SYSTEM_ERROR_PREVENTED_COMPLETION(apiCode = "500.1085", messageResource = null),
        UNKNOWN_RESPONSE(apiCode = "500.1999", messageResource = null),
        AUTHENTICATION_NOT_COMPLETED(apiCode = "500.1077", messageResource = null),
        UNKNOWN(apiCode = "This is an unknown error code that will not be returned by the server.", messageResource = null) // Used for unknown cases
    }
}
