/*
 * Carries the result of an invoice request as a status plus a MessageDto, serializable with
 * kotlinx.serialization. When no status is given, it falls back to UNKNOWN_DEFAULT_OPEN_API, the
 * only entry with isDefault set.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class RequestInvoiceResponseDto(
    val status: Status = Status.default_(),
    val message: MessageDto
) {
    @Serializable
    enum class Status(val value: String, val isDefault: kotlin.Boolean) {
        SENT(value = "SENT", isDefault = false),
        PAYMENT_PROVIDER_SENDS_INVOICE(value = "PAYMENT_PROVIDER_SENDS_INVOICE", isDefault = false),
        UNKNOWN_DEFAULT_OPEN_API(value = "UNKNOWN_DEFAULT_OPEN_API", isDefault = true);

        companion object {
            @JvmStatic
            fun default_(): Status = UNKNOWN_DEFAULT_OPEN_API

            /**
             * Matches on the string value, not the enum name, and is case-sensitive: a value such
             * as "sent" throws here, while findOrNull returns null.
             */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: kotlin.String): Status =
                entries.find { it.value == value }
                    ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            @JvmStatic
            fun findOrNull(value: kotlin.String): Status? = entries.find { it.value == value }
        }
    }
}
