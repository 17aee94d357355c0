package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

/**
 * A list of products, defined by their EANs.
 */
@Serializable
data class ProductsComponentDto(
	val eans: List<String>,
	val title: String? = null,
)
