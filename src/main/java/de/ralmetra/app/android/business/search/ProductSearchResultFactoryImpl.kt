/*
 * Turns a ProductSearchResultDto into a ProductsSearchResult on a dispatcher the caller picks.
 * create first fetches coupons for every product at the same time through the caller's callback
 * and waits for all of them. It then maps products, sortings, facets and spelling suggestions
 * through private builder extensions. Sortings, facets, facet items and suggestions that lack
 * required fields are dropped instead of failing the whole result. The class has no fields, so its
 * single shared instance keeps no state between calls.
 */
package de.ralmetra.app.android.business.search

import javax.inject.Inject
import android.net.Uri
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.Product.Brand
import de.ralmetra.app.android.models.product.Product.EnergyEfficiency
import de.ralmetra.app.android.models.product.Product.LegalProperty
import de.ralmetra.app.android.models.product.Product.RemoteImage
import de.ralmetra.app.android.models.product.Product.StockInfo.Available
import de.ralmetra.app.android.models.product.Product.StockInfo.OutOfStock
import de.ralmetra.app.android.models.product.Product.StockInfo.Unknown
import de.ralmetra.app.android.models.product.Product.Variant
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.search.FacetType
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.models.search.ProductsSearchResult.Facet
import de.ralmetra.app.android.models.search.ProductsSearchResult.Pagination
import de.ralmetra.app.android.models.search.ProductsSearchResult.Sorting
import de.ralmetra.app.android.models.search.ProductsSearchResult.SpellingSuggestion
import de.ralmetra.app.android.models.search.hasSelectedItems
import de.ralmetra.app.web.search.FacetDto
import de.ralmetra.app.web.search.FacetItemDto
import de.ralmetra.app.web.search.FacetTypeDto
import de.ralmetra.app.web.search.ProductInfoDto
import de.ralmetra.app.web.search.ProductSearchResultDto
import de.ralmetra.app.web.search.SortDto
import de.ralmetra.app.web.search.SpellingSuggestionDto
import de.ralmetra.app.web.search.TypeVariantsDto
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@Singleton
class ProductSearchResultFactoryImpl @Inject constructor() : ProductSearchResultFactory {

    override suspend fun create(
        dto: ProductSearchResultDto,
        dispatcher: CoroutineDispatcher,
        getCoupons: suspend (ProductEan) -> List<Coupon>
    ) = withContext(dispatcher) {

        // Each product gets one async child that calls getCoupons, so the lookups overlap.
        // awaitAll rethrows the first failure, which cancels the other children and makes create
        // fail. The map is keyed by the DTO itself, so if two products compare equal, toMap keeps
        // the later list and both products get it.
        val matchingCoupons = dto
            .products
            .map { productDto ->
                async {
                    val productEan = ProductEan(productDto.ean)
                    productDto to getCoupons.invoke(productEan)
                }
            }
            .awaitAll()
            .toMap()

        // totalResults is copied as is, and pagination holds the DTO's next page, or null when it
        // has no pagination block.
        ProductsSearchResult(
            products = dto.products.map { product ->
                val coupons = matchingCoupons[product] ?: emptyList()
                product.buildProduct(coupons)
            },
            sortings = dto.sorts.mapNotNull { it.buildSorting(dto.sorts) },
            facets = dto.facets.mapNotNull { facetDto ->
                facetDto.buildFacet()
            },
            spellingSuggestions = dto.spellingsuggestions.mapNotNull { spellingSuggestionDto ->
                spellingSuggestionDto.buildSpellingSuggestion()
            },
            totalResults = dto.totalresults,
            pagination = Pagination(dto.pagination?.nextpage)
        )
    }

    /**
     * Builds one domain Product from a search hit and its prefetched coupons. Missing sub-objects
     * become EMPTY, null or Unknown defaults.
     */
    private fun ProductInfoDto.buildProduct(coupons: List<Coupon>): Product {
        // Fields the search result has no data for keep Product.EMPTY's values.
        val empty = Product.EMPTY
        // Only the first COLOR variant group becomes variants, and with none the list is empty.
        // The order step is clamped to at least 1, so 0 becomes 1 while 6 stays 6. A bestand of 5
        // gives Available(5), 0 or less gives OutOfStock with its message, and no bestand gives
        // Unknown. The energy label is null unless both icon and URL are present.
        return Product(
            ean = ean,
            name = name,
            rating = Product.createRating(
                bewertung?.mittelwert?.toFloat(),
                bewertung?.anzahl,
                bewertbar
            ),
            brand = marke?.let {
                // The brand's display name comes from formattedBrandname and not from marke, which
                // supplies only the URL.
                Brand(formattedBrandname.orEmpty(), it.url.toString())
            } ?: Brand.EMPTY,
            disruptors = stoerer.mapNotNull { it.text },
            coupons = coupons,
            shopUrl = empty.shopUrl,
            isOnShoppingList = empty.isOnShoppingList,
            variants = variants
                .firstOrNull { it.type == TypeVariantsDto.Type.COLOR }
                ?.elements
                ?.map { element ->
                    Variant(element.ean, element.text.orEmpty(), element.color)
                }
                .orEmpty(),
            variantsNotSelectableDescription = empty.variantsNotSelectableDescription,
            texts = empty.texts,
            dan = empty.dan,
            images = images.map {
                RemoteImage(it.url, it.altText, it.note)
            },
            energyEfficiency = energyEfficiency?.icon?.url
                ?.let { EnergyEfficiency(it.toString()) },
            legalProperties = legalNotes.map {
                // The legal type is resolved from the raw value through findByValue, and the sales
                // channel also goes through fromName on its raw value.
                LegalProperty(
                    type = LegalProperty.Type.findByValue(it.type.value),
                    name = it.name,
                    text = it.text,
                    popupText = it.popupText
                )
            },
            alcoholicStrength = empty.alcoholicStrength,
            orderAmountStepSize = maxOf(1, bestellschritte),
            orderAmountMin = mindestBestellmenge,
            orderAmountMax = maximaleBestellmenge,
            packagingUnit = verpackungseinheit,
            additionalText = additionalProductContent,
            salesChannel = Product.SalesChannel.fromName(vertriebskanal.value),
            shipping = empty.shipping,
            isShippableToStore = empty.isShippableToStore,
            stockInfo = bestand
                ?.let { if (it.bestand > 0) Available(it.bestand) else OutOfStock(it.outOfStockMessage) }
                ?: Unknown,
            priceInfo = price?.run {
                // A hit without price gets a null priceInfo; otherwise every price field is copied
                // unchanged.
                Product.PriceInfo(
                    price = verkaufspreis,
                    strikePrice = streichpreis,
                    isStrikePriceSuggestedPrice = isStreichpreisUvp,
                    basePrice = grundpreis,
                    currency = waehrung,
                    basePriceSize = grundpreisBasisGroesse,
                    basePriceUnit = grundpreisEinheit,
                    promotionLabel = promotionLabel
                )
            },
            trackingToken = empty.trackingToken,
            categories = empty.categories,
        )
    }

    /**
     * The first entry of the whole sorts list, compared with ==, is flagged as default, so for
     * sorts [A, B] only A gets isDefault.
     */
    private fun SortDto.buildSorting(
        sorts: List<SortDto>?
    ): Sorting? {
        // Both name and code are needed, so the option is dropped when name fails isNotNullOrEmpty
        // or code is null.
        return if (!name.isNotNullOrEmpty() || code == null) {
            null
        } else {
            Sorting(
                name = name,
                url = url,
                code = code.value,
                isSelected = selected,
                isDefault = sorts.orEmpty().firstOrNull() == this
            )
        }
    }

    /**
     * Returns null for a nameless facet, and wire types that are not recognised map to
     * FacetType.UNKNOWN instead of failing.
     */
    private fun FacetDto.buildFacet(): Facet? {

        if (!name.isNotNullOrEmpty()) {
            return null
        }

        val type = when (facetType.type) {
            FacetTypeDto.Type.CATEGORY -> FacetType.CATEGORY
            FacetTypeDto.Type.SINGLESELECT -> FacetType.SINGLE_SELECT
            FacetTypeDto.Type.MULTISELECT -> FacetType.MULTI_SELECT
            FacetTypeDto.Type.UNKNOWN_DEFAULT_OPEN_API -> de.ralmetra.app.android.models.search.FacetType.UNKNOWN
            else -> de.ralmetra.app.android.models.search.FacetType.UNKNOWN
        }

        // Nameless items are skipped. An item is a categories root only inside a CATEGORY facet
        // and only when it has children, and every item's URL comes from its searchUrl.
        val items = values
            .mapNotNull {
                if (!it.name.isNotNullOrEmpty()) {
                    return@mapNotNull null
                }
                buildFacetItem(
                    it, type == FacetType.CATEGORY && !it.children.isNullOrEmpty()
                ) { theDto -> theDto.searchUrl }
            }

        // A CATEGORY facet with no selected items gets its root items marked selected, so with
        // nothing selected and roots A and B, both become selected. Other facets pass through
        // unchanged.
        return Facet(this.name, type, items, this.resetUrl).let { facet ->
            if (type == FacetType.CATEGORY &&
                !facet.hasSelectedItems
            ) {
                Facet.withItems(facet = facet, items = facet.items.mapTo(ArrayList()) { item ->
                    if (item.isCategoriesRootItem) Facet.Item.asSelected(item) else item
                })
            } else {
                facet
            }
        }
    }

    /**
     * Recurses through all descendants with the same urlBuilder, and children are always built
     * with hasChildren false.
     */
    private fun buildFacetItem(
        dto: FacetItemDto,
        hasChildren: Boolean,
        urlBuilder: (FacetItemDto) -> Uri
    ): Facet.Item {
        return Facet.Item(
            name = dto.name,
            count = dto.count,
            url = urlBuilder.invoke(dto),
            isSelected = dto.selected,
            // nested items can never be drilled into
            children = dto.children.orEmpty().map { buildFacetItem(it, false, urlBuilder) },
            isCategoriesRootItem = hasChildren
        )
    }

    /**
     * Dropped unless suggestion passes isNotNullOrEmpty and query is non-null.
     */
    private fun SpellingSuggestionDto.buildSpellingSuggestion(): SpellingSuggestion? {
        return if (!suggestion.isNotNullOrEmpty() || query == null) {
            null
        } else {
            SpellingSuggestion(suggestion, query)
        }
    }
}
