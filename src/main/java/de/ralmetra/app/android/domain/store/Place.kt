/*
 * Holds a place's address and coordinates. Place.from replaces each missing DTO text field with an
 * empty string and each missing coordinate with 0.0, so a Place never holds nulls.
 */
package de.ralmetra.app.android.domain.store

import de.ralmetra.app.web.store.model.PlaceDto

data class Place(
    val city: String,
    val district: String,
    val latitude: Double,
    val longitude: Double,
    val street: String,
    val zipCode: String,
) {
    companion object {

        fun from(entity: PlaceDto): Place = Place(
            city = entity.city ?: "",
            district = entity.district ?: "",
            latitude = entity.latitude ?: 0.0,
            longitude = entity.longitude ?: 0.0,
            street = entity.street ?: "",
            zipCode = entity.zipCode ?: "",
        )
    }
}
