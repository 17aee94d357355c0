/*
 * Carries one address as typed into the form; only the addition may be null.
 */
package de.ralmetra.app.android.ui.profile.address

data class AddressEdit(
    val gender: String,
    val firstName: String,
    val lastName: String,
    val street: String,
    val houseNumber: String,
    val addition: String?,
    val zipCode: String,
    val city: String
)
