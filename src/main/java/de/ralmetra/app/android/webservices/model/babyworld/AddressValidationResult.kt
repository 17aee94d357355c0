package de.ralmetra.app.android.webservices.model.babyworld

/**
 * Answer of the address validation: the overall status, the address as the service corrected
 * it, and which fields it corrected or found invalid (with a message per field).
 */
class AddressValidationResult(
    val status: Status = Status.UNKNOWN,
    val address: Address = Address(),
    val addressStatus: AddressStatus = AddressStatus()
) {
    enum class Status {
        CORRECTED,
        NOT_FOUND,
        INVALID,
        ERROR,
        UNKNOWN
    }

    class Address(
        val street: String? = null,
        val houseNumber: String? = null,
        val zipCode: String? = null,
        val city: String? = null,
        val addressAddition: String? = null
    )

    class AddressStatus(
        val corrected: List<String> = emptyList(),
        val invalid: List<String> = emptyList(),
        val messages: List<FieldErrorMessage> = emptyList()
    )

    class FieldErrorMessage(
        val field: String? = null,
        val text: String? = null
    )
}
