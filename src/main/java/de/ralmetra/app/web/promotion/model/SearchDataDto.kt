/*
 * Serializable search record in which only the ean is required.
 */
package de.ralmetra.app.web.promotion.model

import kotlinx.serialization.Serializable

/**
 * Decoding accepts input without the optional fields, which then default to null.
 */
@Serializable
data class SearchDataDto(
    val ean: String,
    val brand: String? = null,
    val flags: Int? = null,
    val imageUrl: String? = null,
    val loadDetails: Boolean? = null,
    val name: String? = null,
    val searchText: String? = null,
    val wptName: String? = null
)
