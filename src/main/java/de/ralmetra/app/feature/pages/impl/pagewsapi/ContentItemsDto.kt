/*
 * References a component by id; a missing type falls back to UNKNOWN_DEFAULT_OPEN_API.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class ContentItemsDto(
    val type: ComponentTypeDto = ComponentTypeDto.UNKNOWN_DEFAULT_OPEN_API,
    val id: String
)
