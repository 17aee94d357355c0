/*
 * Lists the voucher error codes and maps them between enum constants and their wire strings. Gson
 * uses the SerializedName strings, while decode and encode convert by hand through toString, which
 * returns the value.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Voucher error codes.
 *
 * Values: CODE_INVALID,ALREADY_EXISTS,ALREADY_REDEEMED,NOT_APPLICABLE_ERROR,GENERAL_ERROR,UNKNOWN_DEFAULT_OPEN_API
 */
enum class VoucherErrorType(val value: String) {

    @SerializedName("VOUCHER_CODE_INVALID")
    CODE_INVALID("VOUCHER_CODE_INVALID"),

    @SerializedName("VOUCHER_ALREADY_EXISTS")
    ALREADY_EXISTS("VOUCHER_ALREADY_EXISTS"),

    @SerializedName("VOUCHER_ALREADY_REDEEMED")
    ALREADY_REDEEMED("VOUCHER_ALREADY_REDEEMED"),

    @SerializedName("VOUCHER_NOT_APPLICABLE_ERROR")
    NOT_APPLICABLE_ERROR("VOUCHER_NOT_APPLICABLE_ERROR"),

    @SerializedName("VOUCHER_GENERAL_ERROR")
    GENERAL_ERROR("VOUCHER_GENERAL_ERROR"),

    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun decode(data: kotlin.Any?): VoucherErrorType? {
            var result: VoucherErrorType? = null
            if (data != null) {
                // Matching ignores case and compares against each value, so "voucher_code_invalid"
                // yields CODE_INVALID, while the constant name "CODE_INVALID" matches nothing and
                // gives null.
                val lowerCaseData = data.toString().lowercase(Locale.ROOT)
                for (candidate in values()) {
                    // An input that is already a constant is returned as it is.
                    if (data == candidate) {
                        return candidate
                    }
                    if (lowerCaseData == candidate.toString().lowercase(Locale.ROOT)) {
                        return candidate
                    }
                }
            }
            // Reached only for null or unmatched input, so the result is null.
            return result
        }

        /**
         * Gives the wire string for a constant, such as ALREADY_REDEEMED to
         * "VOUCHER_ALREADY_REDEEMED", and null for any other input.
         */
        fun encode(data: kotlin.Any?): kotlin.String? {
            if (data is VoucherErrorType) {
                return data.toString()
            }
            return null
        }
    }
}
