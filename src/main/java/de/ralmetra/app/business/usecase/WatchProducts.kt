/*
 * Turns a list of EANs into a stream of search outcomes by combining three sources: a one-shot
 * product search, the stream of EANs on the shopping list, and the stream of coupons matching
 * those EANs. Whenever any source emits, the latest values of all three are mapped again into
 * product overviews. A maintenance failure becomes its own outcome, and any other search failure
 * throws inside the flow. byEanListV1 and invoke build the same overviews and differ only in which
 * search call they make and what it returns.
 */
package de.ralmetra.app.business.usecase

import javax.inject.Inject
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.product.findMatchingVariant
import de.ralmetra.app.business.factory.ProductOverviewFactoryImpl
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.app.feature.search.WatchProducts.Outcome

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Implements the search feature's WatchProducts contract by joining the product search with the
 * shopping list and coupon repositories.
 */
class WatchProducts @Inject constructor(
    private val searchForProducts: SearchForProducts,
    private val shoppingListRepository: ShoppingListRepository,
    private val productOverviewFactory: ProductOverviewFactoryImpl,
    private val couponRepository: CouponRepository,
) : de.ralmetra.app.feature.search.WatchProducts {
    /**
     * Search results are reduced to their product list before combining, so the mapping below
     * receives either a failure or a plain list of products.
     */
    override fun byEanListV1(eanList: List<String>): Flow<Outcome> {
        // An empty input returns a single Empty outcome without running the search or subscribing
        // to either repository.
        if (eanList.isEmpty()) return flowOf(Outcome.Success.Empty)

        // combine emits nothing until all three sources have emitted once. The search source is a
        // suspend lambda turned into a flow, so it emits exactly once, and its result is reused
        // for every later shopping-list or coupon change without searching again. The coupon
        // result is turned into a map so each product can look up its coupons by EAN.
        return combine(
            suspend { searchForProducts.byEanListV1(eanList).map { it.products } }.asFlow(),
            shoppingListRepository.shoppingListEans,
            couponRepository.watchMatchingCoupons(eanList).map { it.toMap() },
        ) { result, shoppingListEans, matchingCouponsByEan ->
            result.fold(
                ifLeft = { failure ->
                    when (failure) {
                        is SearchForProducts.Failure.ShoppingMaintenanceActive -> {
                            // Only the maintenance failure is mapped to an outcome. Every other
                            // failure throws IllegalStateException, which ends the flow and
                            // reaches the collector as an error.
                            Outcome.ShoppingMaintenance
                        }
                        else -> throw IllegalStateException("Failure in SearchForProducts: $failure")
                    }
                },
                ifRight = { productList ->
                    if (productList.isEmpty()) Outcome.Success.Empty
                    else {
                        // Products are mapped one by one, keeping the search order. A product
                        // whose EAN has no entry in the coupon map gets an empty coupon list
                        // through orEmpty.
                        val productOverviews = productList.map { product ->
                            val matchingCoupons = matchingCouponsByEan[product.ean].orEmpty()
                            val productEan = ProductEan(product.ean)
                            // The coupon state depends only on this product's EAN and its own
                            // coupons. It feeds into the disruptors that the factory builds for
                            // this product.
                            val couponState =
                                CouponDisruptorState.create(productEan, matchingCoupons)

                            val disruptors =
                                productOverviewFactory.createDisruptors(product, couponState)

                            // Both image fields come from the first image, so they are null
                            // together when the product has no images. energyEfficiencyAltText is
                            // always null here, even when an icon URL is set.
                            ProductOverview(
                                ean = product.ean,
                                name = product.name,
                                brand = product.brand.name,
                                trackingToken = product.trackingToken,
                                dan = product.dan,
                                packagingUnit = product.packagingUnit,
                                imageUrl = product.images.firstOrNull()?.imageUrl,
                                imageContentDescription = product.images.firstOrNull()?.altText,
                                rating = product.rating,
                                disruptors = disruptors,
                                selectedVariant = product.findMatchingVariant()?.let {
                                    // The matched variant is marked as selected. The same match is
                                    // passed to fromVariants below so that variants refers to
                                    // the same variant.
                                    VariantModel.fromVariant(
                                        variant = it,
                                        selected = true,
                                    )
                                },
                                variants = VariantModel
                                    .fromVariants(product.variants, product.findMatchingVariant())
                                    .toImmutableList(),
                                isOnShoppingList = product.ean in shoppingListEans,
                                addToCartModel = ProductAddToCartModel.fromProduct(product),
                                legalProperties = product.legalProperties.toImmutableList(),
                                energyEfficiencyUrl = product.energyEfficiency?.iconUrl,
                                energyEfficiencyAltText = null,
                                priceModel = ProductPriceModel
                                    .create(
                                        product,
                                        product.priceInfo?.let {
                                            // The price info model is built only when the product
                                            // has priceInfo; otherwise null is passed to
                                            // ProductPriceModel.create.
                                            productOverviewFactory.createPriceInfoModel(
                                                it,
                                            )
                                        },
                                    ),
                                salesChannel = product.salesChannel,
                            )
                        }
                        // The search by EAN list returns every match, so the count is the list size.
                        Outcome.Success(totalCount = productList.size, products = productOverviews.toImmutableList())
                    }
                },
            )
        }.distinctUntilChanged()
    }

    /**
     * Does the same as byEanListV1 but takes ProductEan wrappers and passes retailMediaOptions to
     * byEanListV2. That call's result already holds the product list, so no mapping is needed
     * before combining.
     */
    override operator fun invoke(
        listOf: List<ProductEan>,
        retailMediaOptions: RetailMediaOptions?,
    ): Flow<Outcome> {
        // As in byEanListV1, an empty input yields a single Empty outcome and nothing is
        // subscribed.
        if (listOf.isEmpty()) return flowOf(Outcome.Success.Empty)
        // The search and coupon calls take plain EAN strings, so the wrappers are unwrapped once
        // and the result is used for both calls.
        val eans = listOf.map { productEan -> productEan.value }

        // Same combine pattern as byEanListV1: one search emission, then a new outcome on each
        // shopping-list or coupon change. For example, adding EAN "A" to the shopping list
        // re-emits with isOnShoppingList true for product A.
        return combine(
            suspend { searchForProducts.byEanListV2(eans, retailMediaOptions) }.asFlow(),
            shoppingListRepository.shoppingListEans,
            couponRepository.watchMatchingCoupons(eans).map { it.toMap() },
        ) { result, shoppingListEans, matchingCouponsByEan ->
            result.fold(
                ifLeft = { failure ->
                    when (failure) {
                        is SearchForProducts.Failure.ShoppingMaintenanceActive -> {
                            // Maintenance maps to an outcome; any other failure throws and ends
                            // the flow.
                            Outcome.ShoppingMaintenance
                        }
                        else -> throw IllegalStateException("Failure in SearchForProducts: $failure")
                    }
                },
                ifRight = { products ->
                    if (products.isEmpty()) Outcome.Success.Empty
                    else {
                        // Builds each overview field by field exactly as byEanListV1 does, so a
                        // change to one mapping usually has to be made in both.
                        val productOverviews = products.map { product ->
                            val matchingCoupons = matchingCouponsByEan[product.ean].orEmpty()
                            val productEan = ProductEan(product.ean)
                            val couponState =
                                CouponDisruptorState.create(productEan, matchingCoupons)

                            val disruptors =
                                productOverviewFactory.createDisruptors(product, couponState)

                            // Disruptors, shopping-list state and coupons are filled from the
                            // combined values, so the overview changes when either repository
                            // emits.
                            ProductOverview(
                                ean = product.ean,
                                name = product.name,
                                brand = product.brand.name,
                                trackingToken = product.trackingToken,
                                dan = product.dan,
                                packagingUnit = product.packagingUnit,
                                imageUrl = product.images.firstOrNull()?.imageUrl,
                                imageContentDescription = product.images.firstOrNull()?.altText,
                                rating = product.rating,
                                disruptors = disruptors,
                                selectedVariant = product.findMatchingVariant()?.let {
                                    // findMatchingVariant is called again for the variants list,
                                    // so the same variant is both selectedVariant and the one
                                    // passed to fromVariants.
                                    VariantModel.fromVariant(
                                        variant = it,
                                        selected = true,
                                    )
                                },
                                variants = VariantModel
                                    .fromVariants(product.variants, product.findMatchingVariant())
                                    .toImmutableList(),
                                isOnShoppingList = product.ean in shoppingListEans,
                                addToCartModel = ProductAddToCartModel.fromProduct(product),
                                legalProperties = product.legalProperties.toImmutableList(),
                                energyEfficiencyUrl = product.energyEfficiency?.iconUrl,
                                energyEfficiencyAltText = null,
                                priceModel = ProductPriceModel
                                    .create(
                                        product,
                                        product.priceInfo?.let {
                                            productOverviewFactory.createPriceInfoModel(
                                                it,
                                            )
                                        },
                                    ),
                                salesChannel = product.salesChannel,
                            )
                        }
                        // totalCount is the number of returned products; for example, three
                        // products give totalCount 3. distinctUntilChanged then drops an outcome
                        // equal to the one before it.
                        Outcome.Success(totalCount = products.size, products = productOverviews.toImmutableList())
                    }
                },
            )
        }.distinctUntilChanged()
    }
}
