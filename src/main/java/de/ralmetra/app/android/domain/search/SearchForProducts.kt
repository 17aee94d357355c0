/*
 * Runs product searches by free-text query, by search URL or by a list of EANs, and turns each
 * response into domain results with matching coupons attached. Each public method checks shopping
 * maintenance before it checks for empty input, then calls one API. It wraps the outcome in
 * Either, logging every other exception and turning it into Failure.Unspecified. The v2 calls
 * carry tracking values from Bloomreach and RetailMedia. Retail media is requested only when the
 * family-and-friends config enables it, and setLocalParams merges the same tracking values into a
 * search URL before the v2 URL search.
 */
package de.ralmetra.app.android.domain.search

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.net.Uri

import arrow.core.Either
import arrow.core.getOrElse

import de.ralmetra.app.android.business.product.shrinkProductEanLists
import de.ralmetra.app.android.business.search.ProductSearchResultFactory
import de.ralmetra.app.android.business.search.ProductSearchResultV2Factory
import de.ralmetra.app.android.domain.product.GetMatchingCoupons
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.business.factory.ProductFactory
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.app.web.SearchByUrlApi
import de.ralmetra.app.web.search.SearchApi
import de.ralmetra.app.web.searchv2.ProductListRequestDto
import de.ralmetra.app.web.searchv2.RetailMediaOptionsDto
import de.ralmetra.app.web.searchv2.SearchV2Api
import de.ralmetra.app.web.successBodyOrThrow
import de.ralmetra.toolbox.android.text.toUri
import de.ralmetra.toolbox.text.hyphenToPlus
import de.ralmetra.tracking.bloomreach.Bloomreach
import de.ralmetra.tracking.retailmedia.RetailMedia

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Holds only its injected collaborators and no mutable state, so each call reads the current
 * maintenance flag, config and tracking values afresh.
 */
class SearchForProducts @Inject constructor(
    private val searchApi: SearchApi,
    private val searchV2Api: SearchV2Api,
    private val searchByUrlApi: SearchByUrlApi,
    private val isShoppingMaintenanceActive: IsShoppingMaintenanceActive,
    private val getMatchingCoupons: GetMatchingCoupons,
    private val productSearchResultFactory: ProductSearchResultFactory,
    private val productSearchResultV2Factory: ProductSearchResultV2Factory,
    productFactory: ProductFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    private val bloomreach: Bloomreach,
    private val retailMedia: RetailMedia,
) {
    /**
     * Only an empty string counts as an empty query, so a whitespace-only query is still sent to
     * the v2 text search.
     */
    suspend fun byQuery(
        query: String,
        productGroup: String?,
    ): Either<Failure, ProductsSearchResult> {
        return try {
            when {
                // Maintenance is checked first, so an empty query during maintenance yields
                // ShoppingMaintenanceActive rather than EmptyQuery, and no request is made.
                isShoppingMaintenanceActive() -> {
                    Timber.d("Skipping product search by query, because shopping maintenance is active.")
                    Either.Left(Failure.ShoppingMaintenanceActive)
                }

                query.isEmpty() -> Either.Left(Failure.EmptyQuery)

                else -> {
                    // A missing cookie is sent as an empty trackingUid rather than null.
                    val previousPath = bloomreach.getCookie() ?: ""
                    // The product group, after hyphenToPlus, is passed as the sort parameter; a
                    // null group stays null.
                    val path = productGroup?.hyphenToPlus()
                    val previousUri = bloomreach.getPreviousPath().toUri()
                    val uri = bloomreach.getPath().toUri()
                    val sessionId = retailMedia.getSessionId()
                    val shopperId = retailMedia.getShopperId()
                    val isRetailMediaEnabled = isRetailMediaEnabled()

                    val response =
                        searchV2Api.searchByText(
                            text = query,
                            refUrl = previousUri,
                            url = uri,
                            trackingUid = previousPath,
                            sort = path,
                            showRetailMedia = isRetailMediaEnabled,
                            sessionId = sessionId,
                            shopperId = shopperId
                        )

                    // A null body makes checkNotNull throw IllegalStateException, which the catch
                    // below turns into Unspecified.
                    val dto = checkNotNull(response.body())
                    // A failed coupon lookup gives that EAN an empty coupon list instead of
                    // failing the whole search.
                    Either.Right(
                        productSearchResultV2Factory.create(dto, dispatcher) { ean ->
                            getMatchingCoupons(ean).getOrElse { emptyList() }
                        },
                    )
                }
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops rather than being
            // reported as a search failure.
            if (error is CancellationException) throw error
            Timber.e(error, "Error while executing SearchForProducts by query '%s'.", query)
            Either.Left(Failure.Unspecified)
        }
    }

    /**
     * Uses one of two backends, chosen by the URL text; both share the same maintenance check and
     * error mapping.
     */
    suspend fun byUrl(uri: Uri): Either<Failure, ProductsSearchResult> {
        return try {
            when {
                isShoppingMaintenanceActive() -> {
                    Timber.d("Skipping product search by URL, because shopping maintenance is active.")
                    Either.Left(Failure.ShoppingMaintenanceActive)
                }

                // For example, a URL whose text contains "search.ws/" goes to the v2 endpoint with
                // tracking parameters merged in, while any other URL goes unchanged to the v1
                // endpoint.
                uri.toString().contains("search.ws/") -> {
                    val isRetailMediaEnabled = isRetailMediaEnabled()
                    val localUri =
                        setLocalParams(
                            uri,
                            bloomreach,
                            isRetailMediaEnabled,
                            retailMedia
                        )
                    // The rewritten URL, not the caller's, is sent; a null body throws and ends up
                    // as Unspecified.
                    val dto = checkNotNull(searchByUrlApi.searchByUrlV2(url = localUri.toString()).body())

                    Either.Right(
                        productSearchResultV2Factory.create(dto, dispatcher) { ean ->
                            getMatchingCoupons(ean).getOrElse { emptyList() }
                        },
                    )
                }

                else -> {
                    // This path returns the DTO directly, with no null-body check, and builds the
                    // result with the v1 factory.
                    val dto = searchByUrlApi.searchByUrl(url = uri.toString())
                    Either.Right(
                        productSearchResultFactory.create(dto.productsearchresult, dispatcher) { ean ->
                            getMatchingCoupons(ean).getOrElse { emptyList() }
                        },
                    )
                }
            }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Timber.e(error, "Error while executing SearchForProducts by url '%s'.", uri)
            Either.Left(Failure.Unspecified)
        }
    }

    /**
     * Returns plain products in the order the server lists them, which need not match the order of
     * the given EANs.
     */
    suspend fun byEanListV2(
        eans: List<String>,
        optionsWithPrio: RetailMediaOptions?,
    ): Either<Failure, List<Product>> {
        return try {
            when {
                isShoppingMaintenanceActive() -> {
                    Timber.d("Skipping product search by EAN list targeting v2, because shopping maintenance is active.")
                    Either.Left(Failure.ShoppingMaintenanceActive)
                }

                eans.isEmpty() -> Either.Left(Failure.EmptyQuery)

                else -> {
                    val isRetailMediaEnabled = isRetailMediaEnabled()

                    // Options are sent only when both conditions hold; for example, an enabled
                    // flag with null options sends null, and so does a disabled flag with options
                    // given.
                    val options =
                        if (isRetailMediaEnabled && optionsWithPrio != null) {
                            RetailMediaOptionsDto(
                                placementId = optionsWithPrio.placementId,
                                type = optionsWithPrio.type,
                                positions = optionsWithPrio.positions
                            )
                        } else {
                            null
                        }
                    val sessionId = retailMedia.getSessionId()
                    val shopperId = retailMedia.getShopperId()

                    val response =
                        searchV2Api.getProductsByList(
                            body =
                                ProductListRequestDto(
                                    eans = eans,
                                    retailMediaOptions = options,
                                    sessionId = sessionId,
                                    shopperId = shopperId
                                )
                        )

                    // Any exception thrown here is caught below and mapped to Unspecified.
                    val dto = response.successBodyOrThrow()

                    // Coupons are looked up for all products in parallel.
                    val matchingCouponsMap =
                        coroutineScope {
                            // coroutineScope returns only after every async lookup finishes; an
                            // exception in one lookup cancels the others and reaches the outer
                            // catch.
                            dto.products
                                .map { productV2Dto ->
                                    async {
                                        val ean = ProductEan(productV2Dto.ean)
                                        val coupons = getMatchingCoupons(ean).getOrElse { emptyList() }
                                        // The map is keyed by the DTO itself, and the lookup below
                                        // uses the same product list, so each product finds its
                                        // entry.
                                        productV2Dto to coupons
                                    }
                                }
                                .awaitAll()
                                .toMap()
                        }

                    // A product whose coupon entry is missing falls back to an empty coupon list.
                    val productList =
                        dto.products.map { productV2Dto ->
                            ProductFactory.toProduct(
                                dto = productV2Dto,
                                couponModels = matchingCouponsMap[productV2Dto] ?: emptyList()
                            )
                        }
                    Either.Right(productList)
                }
            }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Timber.e(error, "Error while executing SearchForProducts V2 by ean list '%s'.", eans)
            Either.Left(Failure.Unspecified)
        }
    }

    /**
     * The config read and the list shrinking run before the try, so they happen even during
     * maintenance, and any exception from them reaches the caller unmapped.
     */
    suspend fun byEanListV1(eans: List<String>): Either<Failure, ProductsSearchResult> {
        val familyAndFriendsConfig = familyAndFriendsRepository.state.first()
        val query = shrinkProductEanLists(eans, familyAndFriendsConfig)
        return try {
            when {
                isShoppingMaintenanceActive() -> {
                    Timber.d("Skipping product search by EAN list targeting v1, because shopping maintenance is active.")
                    Either.Left(Failure.ShoppingMaintenanceActive)
                }

                // Emptiness is tested on the shrunk query, so a non-empty EAN list that shrinks to
                // nothing still yields EmptyQuery.
                query.isEmpty() -> Either.Left(Failure.EmptyQuery)

                else -> {
                    val response = searchApi.searchProductsWithFilterRefinements(query)
                    // This is the only path that returns EmptyBody; elsewhere a missing body
                    // becomes Unspecified.
                    if (response.body() == null) {
                        Either.Left(Failure.EmptyBody)
                    } else {
                        Either.Right(
                            productSearchResultFactory.create(
                                response.body()!!.productsearchresult,
                                dispatcher
                            ) { ean ->
                                getMatchingCoupons(ean).getOrElse { emptyList() }
                            },
                        )
                    }
                }
            }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Timber.e(error, "Error while executing SearchForProducts V1 by ean list '%s'.", query)
            Either.Left(Failure.Unspecified)
        }
    }

    /**
     * Suspends until the config flow emits, then reads its current retail-media flag; later config
     * changes do not affect a request already in progress.
     */
    private suspend fun isRetailMediaEnabled(): Boolean {
        val familyAndFriendsConfig = familyAndFriendsRepository.state.first()
        val isRetailMediaEnabled = familyAndFriendsConfig.features.isRetailMediaEnabled
        return isRetailMediaEnabled
    }

    /**
     * Callers can tell maintenance, empty input and an empty v1 body apart from every other error,
     * which is grouped under Unspecified.
     */
    sealed interface Failure {
        data object EmptyQuery : Failure

        data object EmptyBody : Failure

        data object ShoppingMaintenanceActive : Failure

        data object Unspecified : Failure
    }
}

/**
 * Rebuilds a search URI so that it carries the app's current tracking and retail-media values in
 * addition to the original query parameters.
 */
suspend fun setLocalParams(
    originalUri: Uri,
    bloomreach: Bloomreach,
    showRetailMedia: Boolean,
    retailMedia: RetailMedia
): Uri {
    val localParams = mapOf(
        "url" to listOf(bloomreach.getPath()),
        "refUrl" to listOf(bloomreach.getPreviousPath()),
        "trackingUid" to listOf(bloomreach.getCookie()),
        "showRetailMedia" to listOf(showRetailMedia.toString()),
        "sessionId" to listOf(retailMedia.getSessionId()),
        "shopperId" to listOf(retailMedia.getShopperId()),
    )
    // Local params replace query parameters of the same name
    val params = originalUri.queryParameterNames.associateWith {
        // getQueryParameters returns every value of a repeated key, so repeated parameters survive
        // the rebuild.
        originalUri.getQueryParameters(it)
    } + localParams
    // The query is cleared and rebuilt from the merged map, and Map.plus keeps a replaced key in
    // its original position. For example, with "?q=shoes&url=x", q stays first with its value, url
    // moves to the Bloomreach path, and the other tracking keys follow.
    return originalUri.buildUpon().clearQuery().apply {
        params.forEach { (key, values) ->
            values.forEach { value ->
                appendQueryParameter(key, value)
            }
        }
    }.build()
}
