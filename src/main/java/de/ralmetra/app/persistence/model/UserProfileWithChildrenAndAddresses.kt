/*
 * Room result type pairing one user profile row with all child and address rows whose
 * user_profile_id equals the profile's id.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

data class UserProfileWithChildrenAndAddresses(
    @Embedded
    val userProfile: UserProfileEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "user_profile_id"
    )
    val children: List<ChildEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "user_profile_id"
    )
    val addresses: List<AddressEntity>
)
