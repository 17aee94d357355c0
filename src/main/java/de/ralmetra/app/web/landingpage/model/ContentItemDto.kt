/*
 * Serializable content entry pairing an id with a type, which defaults to UNKNOWN_DEFAULT_OPEN_API
 * when the type is absent.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
public data class ContentItemDto(
    public val type: ContentItemTypeDto = ContentItemTypeDto.UNKNOWN_DEFAULT_OPEN_API,
    public val id: String,
)
