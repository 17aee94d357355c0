/*
 * Holds one parcelable postal address with the recipient's name and gender, an address type and a
 * preferred flag.
 */
package de.ralmetra.app.android.models.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val street: String,
    val houseNumber: String,
    val addressAddition: String?,
    val zipCode: String,
    val city: String,
    val type: Type,
    val isPreferred: Boolean,
) : Parcelable {
    enum class Type(val value: Int) {
        /**
         * UNKNOWN uses -1 so it cannot clash with BILLING's 0.
         */
        UNKNOWN(-1),
        BILLING(0),
    }
}
