/*
 * Models an address validation result read through kotlinx.serialization: the address as returned,
 * which fields were corrected or invalid with optional messages, and an overall status.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressValidationResultDto(
    val address: Address,
    val addressStatus: AddressStatus,
    val status: Status,
) {
    /**
     * The JSON key addressExtras fills addressAddition and may be absent.
     */
    @Serializable
    data class Address(
        @SerialName("addressExtras")
        val addressAddition: String? = null,
        val city: String,
        val houseNumber: String,
        val street: String,
        val zipCode: String,
    )

    /**
     * Absent keys decode as null, not as empty sets.
     */
    @Serializable
    data class AddressStatus(
        val corrected: Set<String>? = null,
        val invalid: Set<String>? = null,
        val messages: Set<FieldErrorMessage>? = null,
    )

    @Serializable
    data class FieldErrorMessage(
        val field: String,
        val text: String? = null,
    )

    /**
     * Enum constants match JSON values by name.
     */
    enum class Status {
        CORRECTED,
        NOT_FOUND,
        INVALID,
        ERROR,
        UNKNOWN,
    }
}
