/*
 * Serializable shopping category that nests child categories of the same type, forming a tree of
 * any depth.
 */
package de.ralmetra.app.web.content.model

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Only name is required; every other field defaults to null, and the query Uri needs a contextual
 * serializer registered at runtime.
 */
@Serializable
data class ShoppingCategoryDto(
    val name: String,
    val image: String? = null,
    @Contextual val query: Uri? = null,
    val children: List<ShoppingCategoryDto>? = null,
    val id: String? = null,
    val queryTitle: String? = null,
    val querySubtitle: String? = null,
    val bannerSlider: BannerSliderDto? = null,
    val displayName: String? = null,
)
