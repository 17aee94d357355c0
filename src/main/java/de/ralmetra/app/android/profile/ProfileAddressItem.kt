/*
 * Builds the multi-line address text for a profile list row from an address entity, or null when
 * there is nothing to show.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.business.persistence.address.Address

class ProfileAddressItem(entity: Address?) : ProfileItem {

    val formattedAddress: String?

    init {
        var formattedAddress = ""
        if (entity != null) {
            val firstName = entity.firstName.orEmpty()
            val lastName = entity.lastName.orEmpty()
            val street = entity.street.orEmpty()
            val houseNumber = entity.houseNumber.orEmpty()
            val addressAddition = entity.addressAddition.orEmpty()
            val zipCode = entity.zipCode.orEmpty()
            val city = entity.city.orEmpty()

            // Missing fields become empty strings. A pair with one side missing keeps a single
            // space, so first name "A" with no last name gives "A ". A pair with both sides
            // missing is just " ", which is blank and gets skipped.
            val nameString = "$firstName $lastName"
            val addressPart1String = "$street $houseNumber"
            val addressPart2String = "$zipCode $city"

            // Non-blank parts are added in order (name, street and number, addition, zip and
            // city), with a newline only between them. For example, no name, street "S" "1" and
            // zip/city "Z" "C" give "S 1\nZ C".
            if (nameString.isNotBlank()) {
                formattedAddress += nameString
            }

            if (addressPart1String.isNotBlank()) {
                if (formattedAddress.isNotBlank()) {
                    formattedAddress += "\n"
                }
                formattedAddress += addressPart1String
            }

            if (addressAddition.isNotBlank()) {
                if (formattedAddress.isNotBlank()) {
                    formattedAddress += "\n"
                }
                formattedAddress += addressAddition
            }

            if (addressPart2String.isNotBlank()) {
                if (formattedAddress.isNotBlank()) {
                    formattedAddress += "\n"
                }
                formattedAddress += addressPart2String
            }
        }

        // A null entity and an entity whose fields are all blank both yield null rather than an
        // empty string.
        this.formattedAddress = if (formattedAddress.isBlank()) null else formattedAddress
    }

    override fun getViewType(): Int = 0

}
