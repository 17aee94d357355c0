/*
 * Turns server error codes into a typed error with title and message string resources.
 * getError(errors) picks the first code that names a Type constant, and getError(type, errors)
 * attaches that type's resources while keeping the raw errors. getMessage later prefers a
 * non-blank server message from those errors, then a caller fallback, then the local message
 * resource. withMessage wraps a plain string as an UNKNOWN error so it takes the same path.
 */
package com.lorrilix.util.resource

import androidx.annotation.StringRes
import com.lorrilix.util.R
import com.lorrilix.util.network.response.BaseError
import com.lorrilix.util.util.ContextProvider

/**
 * title is exposed as a raw resource id, while message stays private so callers get text only
 * through getMessage, which may replace it.
 */
class ResourceError(val type: Type, @StringRes val title: Int, @StringRes private val message: Int, val errors: List<BaseError>? = null) {

    /**
     * Example: errors whose fallbackMessage values are null, "  " and "Card declined" return "Card
     * declined"; a null list or all-blank messages fall to the argument, and the message resource
     * is resolved only when that is null too.
     */
    @JvmOverloads
    fun getMessage(fallbackMessageForUnknownError: String? = null): String {
        // The first non-blank server-provided message wins over the given fallback and the local string.
        return errors
                ?.mapNotNull(BaseError::fallbackMessage)
                ?.firstOrNull(String::isNotBlank)
                ?: fallbackMessageForUnknownError
                ?: ContextProvider.context.getString(message)
    }

    companion object {
        @JvmStatic
        fun withMessage(message: String): ResourceError {
            val type = Type.UNKNOWN
            // The text goes into fallbackMessage, so withMessage("Out of stock").getMessage()
            // yields "Out of stock", while a blank string falls back to the unknown message
            // resource.
            return getError(type, listOf(BaseError(type.name, message)))
        }

        @JvmStatic
        fun getError(errors: List<BaseError>? = null): ResourceError {


            // Each code is tried against the Type names, and unrecognized codes become null and
            // are dropped, so the first recognized one wins: codes "FOO", "TIMEOUT" give TIMEOUT,
            // and a null or empty list, or no match, gives UNKNOWN.
            val error = errors
                ?.map { baseError ->
                    try {
                        // valueOf matches the exact, case-sensitive constant name and throws for
                        // anything else, which the catch turns into null.
                        Type.valueOf(baseError.error)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?.filterNotNull()
                ?.firstOrNull()
                ?: Type.UNKNOWN

            // The whole list is passed on, unrecognized entries included, so their fallbackMessage
            // values still reach getMessage.
            return getError(error, errors)
        }

        /**
         * Same lenient lookup for a single code: "TIMEOUT" gives TIMEOUT, while "timeout" or an
         * unknown name gives UNKNOWN.
         */
        @JvmStatic
        fun getType(type: String): Type {
            return try {
                Type.valueOf(type)
            } catch (e: Exception) {
                Type.UNKNOWN
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getError(type: Type, errors: List<BaseError>? = null): ResourceError {
            // Every Type constant except UNKNOWN has its own branch, so else is reached only by
            // UNKNOWN, and a constant added without a branch would be reported as UNKNOWN. Several
            // branches share titles, such as the voucher and product cases reusing the network
            // title.
            return when (type) {
                Type.CONNECTION -> ResourceError(Type.CONNECTION, R.string.com_lorrilix_error_connection_title, R.string.com_lorrilix_error_network_message, errors)
                Type.TIMEOUT -> ResourceError(Type.TIMEOUT, R.string.com_lorrilix_error_timeout_title, R.string.com_lorrilix_error_timeout_message, errors)
                Type.INVALID_CREDENTIALS -> ResourceError(Type.INVALID_CREDENTIALS, R.string.com_lorrilix_error_invalid_credentials_title, R.string.com_lorrilix_error_invalid_credentials_message, errors)
                Type.INVALID_STORE -> ResourceError(Type.INVALID_STORE, R.string.com_lorrilix_error_invalid_store_title, R.string.com_lorrilix_error_invalid_store_message, errors)
                Type.INVALID_SESSION -> ResourceError(Type.INVALID_SESSION, R.string.com_lorrilix_error_invalid_session_title, R.string.com_lorrilix_error_invalid_session_message, errors)
                Type.SERVER -> ResourceError(Type.SERVER, R.string.com_lorrilix_error_unknown_title, R.string.com_lorrilix_error_server_message, errors)
                Type.VOUCHER_NOT_FOUND -> ResourceError(Type.VOUCHER_NOT_FOUND, R.string.com_lorrilix_error_network_title, R.string.com_lorrilix_error_voucher_not_found_message, errors)
                Type.VOUCHER_EXPIRED -> ResourceError(Type.VOUCHER_EXPIRED, R.string.com_lorrilix_error_network_title, R.string.com_lorrilix_error_voucher_expired_message, errors)
                Type.VOUCHER_INVALID -> ResourceError(Type.VOUCHER_INVALID, R.string.com_lorrilix_error_network_title, R.string.com_lorrilix_error_voucher_invalid_message, errors)
                // This case keeps its own type but uses the same title and message resources as
                // UNKNOWN.
                Type.SCAN_RESPONSE_ERROR_IS_PROMOTION -> ResourceError(Type.SCAN_RESPONSE_ERROR_IS_PROMOTION, R.string.com_lorrilix_error_unknown_title, R.string.com_lorrilix_error_unknown_message, errors)
                Type.PRODUCT_NOT_FOUND -> ResourceError(Type.PRODUCT_NOT_FOUND, R.string.com_lorrilix_error_network_title, R.string.com_lorrilix_error_product_not_found_message, errors)
                Type.RECEIPT_DOES_NOT_EXIST -> ResourceError(Type.RECEIPT_DOES_NOT_EXIST, R.string.com_lorrilix_error_receipt_does_not_exist_title, R.string.com_lorrilix_error_error_receipt_does_not_exist, errors)
                Type.SCAN_RESPONSE_ERROR_ILLEGAL_BARCODE -> ResourceError(Type.SCAN_RESPONSE_ERROR_ILLEGAL_BARCODE, R.string.com_lorrilix_error_illegal_barcode_title, R.string.com_lorrilix_error_illegal_barcode_message, errors)
                Type.LEFT_STORE_SITE_DETECTION_POSSIBLE -> ResourceError(Type.LEFT_STORE_SITE_DETECTION_POSSIBLE, R.string.com_lorrilix_error_network_title, R.string.com_lorrilix_error_left_store_site_detection_possible_message, errors)
                Type.LEFT_STORE_SITE_DETECTION_NOT_POSSIBLE -> ResourceError(Type.LEFT_STORE_SITE_DETECTION_NOT_POSSIBLE, R.string.com_lorrilix_error_network_title, R.string.com_lorrilix_error_left_store_site_detection_not_possible_message, errors)
                Type.PAYMENT_FAILED -> ResourceError(Type.PAYMENT_FAILED, R.string.com_lorrilix_error_payment_failed_title, R.string.com_lorrilix_error_payment_failed_message, errors)
                Type.SCANNER_UNAVAILABLE -> ResourceError(Type.SCANNER_UNAVAILABLE, R.string.com_lorrilix_error_unsupported_scanner_title, R.string.com_lorrilix_error_unsupported_scanner_message, errors)
                else -> ResourceError(Type.UNKNOWN, R.string.com_lorrilix_error_unknown_title, R.string.com_lorrilix_error_unknown_message, errors)
            }
        }
    }

    /**
     * Constant names are matched verbatim against server error codes by valueOf, so renaming one
     * breaks that mapping.
     */
    enum class Type {
        UNKNOWN,
        CONNECTION,
        TIMEOUT,
        SERVER,
        INVALID_CREDENTIALS,
        INVALID_SESSION,
        INVALID_STORE,
        SCAN_RESPONSE_ERROR_IS_PROMOTION,
        PRODUCT_NOT_FOUND,
        VOUCHER_NOT_FOUND,
        RECEIPT_DOES_NOT_EXIST,
        SCAN_RESPONSE_ERROR_ILLEGAL_BARCODE,
        PAYMENT_FAILED,
        LEFT_STORE_SITE_DETECTION_POSSIBLE,
        LEFT_STORE_SITE_DETECTION_NOT_POSSIBLE,
        VOUCHER_INVALID,
        VOUCHER_EXPIRED,
        SCANNER_UNAVAILABLE;
    }
}
