package de.ralmetra.app.web.cart.model

import kotlinx.serialization.SerialName

/**
 * Vouchers API Errors
 *
 * Values: CODE_INVALID,ALREADY_EXISTS,ALREADY_REDEEMED,NOT_APPLICABLE_ERROR,GENERAL_ERROR,UNKNOWN_DEFAULT_OPEN_API
 */
enum class VoucherErrorTypeDto(val value: kotlin.String) {

    @SerialName(value = "VOUCHER_CODE_INVALID")
    CODE_INVALID("VOUCHER_CODE_INVALID"),

    @SerialName(value = "VOUCHER_ALREADY_EXISTS")
    ALREADY_EXISTS("VOUCHER_ALREADY_EXISTS"),

    @SerialName(value = "VOUCHER_ALREADY_REDEEMED")
    ALREADY_REDEEMED("VOUCHER_ALREADY_REDEEMED"),

    @SerialName(value = "VOUCHER_NOT_APPLICABLE_ERROR")
    NOT_APPLICABLE_ERROR("VOUCHER_NOT_APPLICABLE_ERROR"),

    @SerialName(value = "VOUCHER_GENERAL_ERROR")
    GENERAL_ERROR("VOUCHER_GENERAL_ERROR"),

    @SerialName(value = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Override [toString()] to return the API value instead of the enum variable name.
     */
    override fun toString(): String = value

    /**
     * encode gives the API value only for this enum; any other input, a plain string included,
     * gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is VoucherErrorTypeDto) "$data" else null

        /**
         * Returns a valid [VoucherErrorTypeDto] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): VoucherErrorTypeDto? = data?.let {
                // Matching uses the API value from toString() and ignores case, so
                // "voucher_code_invalid" gives CODE_INVALID but "CODE_INVALID" matches nothing.
                val normalizedData = "$it".lowercase()
                // Null input or no match returns null, not UNKNOWN_DEFAULT_OPEN_API.
                values().firstOrNull { value ->
                    it == value || normalizedData == "$value".lowercase()
                }
            }
    }
}
