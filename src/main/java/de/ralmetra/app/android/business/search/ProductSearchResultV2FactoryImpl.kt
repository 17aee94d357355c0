/*
 * Builds a ProductsSearchResult from a search v2 response DTO. Coupons for every product are
 * looked up concurrently on the given dispatcher first, so each product can then be built from a
 * map keyed by its ProductDto. Sortings, facets, spelling suggestions and pagination are mapped
 * straight from the DTO. Category facets with nothing selected get their root items marked as
 * selected.
 */
package de.ralmetra.app.android.business.search

import javax.inject.Inject
import android.net.Uri
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.search.FacetType
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.models.search.ProductsSearchResult.Facet
import de.ralmetra.app.android.models.search.hasSelectedItems
import de.ralmetra.app.business.factory.ProductFactory
import de.ralmetra.app.web.searchv2.FacetDto
import de.ralmetra.app.web.searchv2.FacetsDto
import de.ralmetra.app.web.searchv2.ProductDto
import de.ralmetra.app.web.searchv2.SearchResultDto
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@Singleton
class ProductSearchResultV2FactoryImpl @Inject constructor() : ProductSearchResultV2Factory {
    override suspend fun create(
        input: SearchResultDto,
        dispatcher: CoroutineDispatcher,
        couponLookup: suspend (ProductEan) -> List<Coupon>
    ): ProductsSearchResult {
        // Each lookup runs in its own async child, and awaitAll fails the whole call if any lookup
        // throws; equal DTOs collapse into one map entry.
        val productsWithCoupons: Map<ProductDto, List<Coupon>> = withContext(dispatcher) {
            input.products.map {
                async {
                    val ean = ProductEan(it.ean)
                    it to couponLookup(ean)
                }
            }.awaitAll().toMap()
        }
        // A product missing from the coupon map gets an empty coupon list.
        return ProductsSearchResult(
            products = input.products.map { ProductFactory.toProduct(it, productsWithCoupons[it] ?: emptyList()) },
            sortings = input.sort.map {
                // The last sort option is the default, found by equality, so an earlier option
                // equal to the last one would also be marked default.
                ProductsSearchResult.Sorting(
                    name = it.name,
                    url = it.url,
                    code = it.id,
                    isSelected = it.isSelected,
                    isDefault = it == input.sort.last()
                )
            },
            facets = input.facets.mapNotNull {
                // Only facets whose name passes isNotNullOrEmpty are kept.
                if (!it.name.isNotNullOrEmpty()) null else it
            }.mapNotNull { facet ->
                val facetType = when (facet.facetType) {
                    FacetsDto.FacetType.CATEGORY -> FacetType.CATEGORY
                    FacetsDto.FacetType.MULTISELECT -> FacetType.MULTI_SELECT
                    FacetsDto.FacetType.SINGLESELECT -> FacetType.SINGLE_SELECT
                    FacetsDto.FacetType.UNKNOWN_DEFAULT_OPEN_API -> FacetType.UNKNOWN
                }

                // A top-level item counts as a category root item only in a CATEGORY facet and
                // only when it has children; nested items are never flagged.
                ProductsSearchResult.Facet(
                    name = facet.name,
                    type = facetType,
                    items = facet.values.map { item ->
                        item.toFacetItem(facetType == FacetType.CATEGORY && !item.children.isNullOrEmpty()) { item ->
                            item.searchUrl
                        }
                    },
                    resetUrl = facet.resetUrl,
                ).let {
                    // Example: a category facet with root A (with children) and item B (without
                    // children) and no selection comes out with A selected and B unchanged.
                    if (facetType != FacetType.CATEGORY || it.hasSelectedItems) {
                        it
                    } else {
                        // Without any selection, the category root items are marked as selected
                        Facet.withItems(
                            facet = it,
                            items = it.items.mapTo(ArrayList()) { item ->
                                if (item.isCategoriesRootItem) {
                                    Facet.Item.asSelected(item)
                                } else item
                            }
                        )
                    }
                }
            },
            spellingSuggestions = input.suggestions?.map {
                // A null suggestions list becomes an empty list.
                ProductsSearchResult.SpellingSuggestion(
                    suggestion = it.text,
                    url = it.url
                )
            } ?: emptyList(),
            totalResults = input.pagination.totalItems,
            pagination = ProductsSearchResult.Pagination(
                nextPage = input.pagination.nextPage,
            ),
        )
    }

    private companion object {
        /**
         * Maps the value and its whole child tree recursively, applying uriOf at every level; only
         * the top-level call can set isCategoriesRootItem.
         */
        fun FacetDto.toFacetItem(isCategoriesRootItem: Boolean, uriOf: (FacetDto) -> Uri): Facet.Item =
            Facet.Item(
                name = name,
                count = count,
                url = uriOf(this),
                isSelected = isSelected,
                children = children.map { it.toFacetItem(false, uriOf) },
                isCategoriesRootItem = isCategoriesRootItem,
            )
    }
}
