/*
 * Serializable postal address with optional recipient name and salutation fields and a preferred
 * flag.
 */
package de.ralmetra.app.web.shared

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing when decoding; city, houseNumber, street and zipCode
 * must be present.
 */
@Serializable
data class AddressDto(
    val addressExtras: String? = null,
    val city: String,
    val firstName: String? = null,
    val houseNumber: String,
    val lastName: String? = null,
    val preferred: Boolean = false,
    val salutation: String? = null,
    val street: String,
    val zipCode: String
)
