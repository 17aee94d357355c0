/*
 * Serializable tracking record; id, name and type are all required strings.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class TrackingInfoDto(
    val id: String,
    val name: String,
    val type: String
)
