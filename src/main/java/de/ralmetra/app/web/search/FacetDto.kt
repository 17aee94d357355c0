/*
 * Serializable facet with sort order, type, top and full item lists, a hero flag and an optional
 * reset Uri.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

/**
 * Only resetUrl has a default, so decoding fails if any other field is missing.
 */
@Serializable
data class FacetDto(
    val name: String,
    val facetSort: Int,
    val facetType: FacetTypeDto,
    val topValues: List<FacetItemDto>,
    val values: List<FacetItemDto>,
    @Serializable(with = AndroidUriSerializer::class)
    val resetUrl: Uri? = null,
    val isHeroFacet: Boolean,
)
