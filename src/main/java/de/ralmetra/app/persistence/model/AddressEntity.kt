/*
 * Room entity for one postal address row: the person's name and gender, the street data, the
 * address type, the owning user profile id and a preferred flag.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.account.Address
import de.ralmetra.app.android.models.account.Gender

/**
 * No tableName is given, so Room names the table after the class.
 */
@Entity
data class AddressEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val street: String,
    val houseNumber: String,
    val addressAddition: String?,
    val zipCode: String,
    val city: String,
    val type: Address.Type,
    val userProfileId: Long,
    val isPreferred: Boolean,
) {
    /**
     * Lets callers leave out the id: it is set to 0, and the other arguments pass through in the
     * same order.
     */
    constructor(
        firstName: String,
        lastName: String,
        gender: Gender,
        street: String,
        houseNumber: String,
        addressAddition: String?,
        zipCode: String,
        city: String,
        type: Address.Type,
        userProfileId: Long,
        isPreferred: Boolean,
    ) : this(
        0,
        firstName,
        lastName,
        gender,
        street,
        houseNumber,
        addressAddition,
        zipCode,
        city,
        type,
        userProfileId,
        isPreferred
    )
}
