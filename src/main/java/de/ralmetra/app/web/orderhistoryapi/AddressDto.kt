/*
 * Holds a postal address decoded from JSON; the nullable fields default to null when absent, and
 * all other fields are required.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class AddressDto(
    val title: String? = null,
    val recipient: String,
    val company: String? = null,
    val street: String,
    val streetNumber: String,
    val city: String,
    val addressExtra: String? = null,
    val zip: String,
    val country: String
)
