package de.ralmetra.app.web.product.model

import kotlinx.serialization.Serializable

/** A single media asset attached to a product. */
@Serializable
data class AssetDto(
    val url: String? = null,
    val type: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val altText: String? = null,
)
