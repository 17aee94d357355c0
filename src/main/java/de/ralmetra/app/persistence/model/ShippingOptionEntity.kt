package de.ralmetra.app.persistence.model

/**
 * A shipping option with its type and cost.
 */
@Suppress("UnusedPrivateMember", "UnusedPrivateProperty")
data class ShippingOptionEntity(
    val type: Type,
    val cost: Double
) {

    @Suppress("UNUSED")
    enum class Type(val value: String) {
        /**
         * fromValue matches on the raw value, not the constant name. EXTERNAL is stored as
         * "FREMDVERSAND".
         */
        UNKNOWN("UNKNOWN"), EXTERNAL("FREMDVERSAND");

        companion object {

            // Falls back to UNKNOWN for unmatched or null values
            fun fromValue(value: String?): Type =
                values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
