package de.ralmetra.app.web.product.model

import kotlinx.serialization.Serializable

/**
 * Bundles the category [name] with its [code], its url and its visibility.
 */
@Serializable
data class KategorieDto(
    val code: String? = null,
    val name: String? = null,
    val url: String? = null,
    val visible: Boolean? = null
)
