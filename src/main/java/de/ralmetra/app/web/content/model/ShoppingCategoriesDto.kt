/*
 * Serializable list of shopping categories with a nullable hash; neither property has a default.
 */
package de.ralmetra.app.web.content.model

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCategoriesDto(
    val hash: String?,
    val categories: List<ShoppingCategoryDto>,
)
