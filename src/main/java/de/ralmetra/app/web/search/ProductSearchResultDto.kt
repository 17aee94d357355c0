/*
 * Holds a product search response for kotlinx.serialization, with results, count, facets, sorts
 * and spelling suggestions, and optional pagination, redirect and category details.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

/**
 * The first five properties have no default, so decoding fails when any is absent; the rest
 * default to null and may be omitted.
 */
@Serializable
data class ProductSearchResultDto(
    val facets: List<FacetDto>,
    val totalresults: Int,
    val sorts: List<SortDto>,
    val spellingsuggestions: List<SpellingSuggestionDto>,
    val products: List<ProductInfoDto>,
    val pagination: PaginationDto? = null,
    val redirectUrl: String? = null,
    val subCategories: List<CategoryDto>? = null,
    val categoryName: String? = null,
    val categoryBreadcrumb: List<CategoryDto>? = null
)
