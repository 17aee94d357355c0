/*
 * Holds bank-transfer payment details for serialization with kotlinx, plus a nested status enum
 * whose wire strings map to cases through lookup helpers; status falls back to the catch-all
 * default case when it is omitted.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
public data class BankTransferDetailsDto(
    public val accountHolder: String,
    public val iban: String,
    public val bic: String,
    public val bankName: String,
    public val noteToPayee: String,
    public val status: Status = Status.default(),
) {
    @Serializable
    public enum class Status(
        public val value: String,
        public val isDefault: Boolean,
    ) {
        PAYMENT_RECEIVED("PAYMENT_RECEIVED", false),
        AWAITING_PAYMENT("AWAITING_PAYMENT", false),
        /**
         * This is the only entry flagged isDefault, and default() returns it.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        public companion object {
            @JvmStatic
            public fun findOrNull(value: String): Status? = entries.find { it.value == value }

            @JvmStatic
            @Throws(NoSuchElementException::class)
            public fun find(value: String): Status = findOrNull(value)
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            @JvmStatic
            public fun default(): Status = UNKNOWN_DEFAULT_OPEN_API
        }
    }
}
