/*
 * Holds one address as typed into the edit form; every field is a non-null string except the
 * optional addition.
 */
package de.ralmetra.app.android.profile.address

data class AddressEdit(val gender: String,
                       val firstName: String,
                       val lastName: String,
                       val street: String,
                       val houseNumber: String,
                       val addition: String?,
                       val zipCode: String,
                       val city: String)
