/*
 * Loads product reviews page by page for one EAN and reports each attempt as an Outcome. Each Unit
 * sent to requestFlow re-subscribes to the current sorting and filter. A running fold turns each
 * pair into a page number: page 0 when the pair changed, otherwise the page after lastResult. The
 * search result for that page is merged into lastResult, which the fold and the search share as
 * state.
 */
package de.ralmetra.app.business.usecase

import arrow.core.Either
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSearchResult
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningFold

class ProductReviewsHandler(
    private val ean: String,
    private val sortingFlow: Flow<ProductReviewsSorting>,
    private val filterFlow: Flow<ProductRatingFilter>,
    private val searchFunction: suspend (ProductEan, page: Int, ProductReviewsSorting, ProductRatingFilter) -> Either<Throwable, ProductReviewsSearchResult>,
) {
    /**
     * Reviews gathered so far for the current sorting and filter; null means nothing is loaded
     * yet, so the next request asks for page 0.
     */
    internal var lastResult: ProductReviewsSearchResult? = null

    /**
     * Each Unit asks for the next page; replay = 1 keeps the newest request for a collector that
     * subscribes after it was sent.
     */
    internal val requestFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * A request replaces the previous combine, so an unchanged pair can reach the fold again and
     * move on to the next page.
     */
    private val latest = requestFlow.flatMapLatest {
        combine(flow = sortingFlow, flow2 = filterFlow, transform = ::Pair)
    }

    /**
     * The seed triple is only a starting point and is dropped below. If lastResult has page 2, an
     * unchanged pair requests page 3.
     */
    val outcomes = latest
        .runningFold(
            initial =
                Triple(
                    first = ProductReviewsSorting.default,
                    second = ProductRatingFilter.NONE,
                    third = 0,
                ),
        ) { (previousSorting, previousFilter, _), (newSorting, newFilter) ->

            if (previousSorting != newSorting || previousFilter != newFilter) {
                // Clearing here makes the next success replace the list instead of appending to
                // the old sorting or filter.
                lastResult = null
                Triple(first = newSorting, second = newFilter, third = 0)
            } else {
                // Next page after the last loaded one, or the first page if nothing was loaded yet
                val newPage = lastResult?.page?.plus(1) ?: 0
                Triple(first = newSorting, second = newFilter, third = newPage)
            }
        }
        .drop(count = 1)
        .flatMapLatest { (sorting, filter, page) ->
            flow<Outcome> {
                // flatMapLatest cancels a search still running when a newer page request arrives.
                searchFunction(
                    ProductEan(value = ean),
                    page,
                    sorting,
                    filter,
                ).fold(
                    ifRight = { result ->
                        if (lastResult == null || result.page == lastResult?.page?.plus(1)) {
                            // New reviews come first; on a duplicate id the copy from the new page
                            // is kept. totalResults stays from the earlier result.
                            lastResult =
                                lastResult
                                    ?.let { previous ->
                                        result.copy(
                                            totalResults = previous.totalResults,
                                            reviews = (result.reviews + previous.reviews).distinctBy { it.id },
                                        )
                                    }
                                    ?: result

                            emit(value = Outcome.Success(result = lastResult!!))
                        } else {
                            // A page that does not follow the last loaded one is not merged, and
                            // the accumulated result is reported instead.
                            emit(value = Outcome.SubsequentLoadFailed(previousResult = lastResult!!))
                        }
                    },
                    ifLeft = {
                        emit(
                            value = lastResult?.let { Outcome.SubsequentLoadFailed(previousResult = it) } ?: Outcome.InitialLoadFailed,
                        )
                    },
                )
            }
        }

    sealed interface Outcome {
        data class Success(
            val result: ProductReviewsSearchResult,
        ) : Outcome

        data class SubsequentLoadFailed(
            val previousResult: ProductReviewsSearchResult,
        ) : Outcome

        /**
         * Emitted only when a search fails before any page has loaded.
         */
        data object InitialLoadFailed : Outcome
    }
}
