/*
 * Holds a postal address as a value object. All six fields take part in equality and hashing, and
 * only extra may be null.
 */
package de.ralmetra.app.android.models.orderhistory

class Address(
    val recipient: String,
    val street: String,
    val streetNumber: String,
    val city: String,
    val zip: String,
    val extra: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (recipient != other.recipient) return false
        if (street != other.street) return false
        if (streetNumber != other.streetNumber) return false
        if (city != other.city) return false
        if (zip != other.zip) return false
        // Uses Kotlin's null-aware ==, so two null extras match but a null compared with any
        // string does not.
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recipient.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + streetNumber.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + zip.hashCode()
        // A null extra contributes 0 at the last step, so the hash stays defined for addresses
        // without an extra line.
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Address(recipient=$recipient, street=$street, streetNumber=$streetNumber, city=$city, zip=$zip, extra=$extra)"
    }
}
