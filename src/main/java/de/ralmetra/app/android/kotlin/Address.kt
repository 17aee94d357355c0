/*
 * Value holder for a street, zip code and city, where the city is private.
 */
package de.ralmetra.app.android.kotlin

data class Address(
    val street: String?,
    val zipCode: String?,
    private val city: String?
)
