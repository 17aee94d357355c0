/*
 * Room table row for a store's coordinates and address, tied to a user profile by userProfileId.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity
data class StoreEntity(
    val id: Long,
    val storeId: String,
    val latitude: Double,
    val longitude: Double,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val userProfileId: Long,
    val pickupStation: Boolean?
)
