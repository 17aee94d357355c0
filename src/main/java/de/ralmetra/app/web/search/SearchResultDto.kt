/*
 * Serializable search response whose results sit under the productsearchresult key.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultDto(
    val productsearchresult: ProductSearchResultDto,
)
