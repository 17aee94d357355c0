package de.ralmetra.app.web.store.model

import kotlinx.serialization.Serializable

/**
 * A place the store finder's "places" search returns for a text query; every field may be
 * missing.
 */
@Serializable
data class PlaceDto(
    val city: String? = null,
    val district: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val street: String? = null,
    val zipCode: String? = null,
)
