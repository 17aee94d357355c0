/*
 * Holds one search response as a serializable value: pagination, products, sort options,
 * suggestions and facets, plus an optional corrected query and redirect link.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

/**
 * Only autoCorrectedQuery and redirectUrl have defaults, so only they may be missing when
 * decoding; redirectUrl is converted to an android Uri by AndroidUriSerializer.
 */
@Serializable
data class SearchResultDto(
    val pagination: PaginationDto,
    val products: List<ProductDto>,
    val sort: List<SortDto>,
    val suggestions: List<SuggestionDto>,
    val autoCorrectedQuery: String? = null,
    val facets: List<FacetsDto>,
    @Serializable(with = AndroidUriSerializer::class)
    val redirectUrl: Uri? = null,
)
