/*
 * Builds a profile list entry whose text is a postal address of up to four newline-separated
 * lines, or null when nothing is present.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.models.account.Address

data class ProfileAddressItem(val address: String?, override val viewType: Int = 0) : ProfileItem {

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun fromAddress(address: Address?) = ProfileAddressItem(address?.run {
            val nameLine = listOf(firstName, lastName).joinToString(separator = " ")
            val addressLine = listOf(street, houseNumber).joinToString(separator = " ")
            val cityLine = listOf(zipCode, city).joinToString(separator = " ")
            // Each part is appended only if not blank, with a newline only once text exists; for
            // example, name "Jo Doe", a blank street and number, no addition and city "10115
            // Berlin" give "Jo Doe\n10115 Berlin".
            var combined = ""
            if (nameLine.isNotBlank())
                combined = combined.plus(nameLine)
            if (addressLine.isNotBlank())
                combined = combined.plus(if (combined.isNotBlank()) "\n" else "").plus(addressLine)
            if (addressAddition?.isNotBlank() == true)
                combined = combined.plus(if (combined.isNotBlank()) "\n" else "").plus(addressAddition)
            if (cityLine.isNotBlank())
                combined = combined.plus(if (combined.isNotBlank()) "\n" else "").plus(cityLine)
            // An all-blank result gives null, the same as a null address.
            combined.ifBlank { null }
        })
    }
}
