/*
 * Loads product reviews through the Bazaarvoice wrapper, gated by the product-reviews flag in
 * remote config, and turns SDK results into app models with ProductReviewFactory. Paged searches
 * run inside an Arrow Raise fold and return Either, so a disabled feature, request errors and
 * thrown exceptions all end up as Left. watchProductReviews passes that same search function to a
 * ProductReviewsHandler along with the sorting and filter flows. The summary flow re-runs on every
 * remote config emission and combines rating statistics, a legal note and highlighted reviews
 * chosen by follow-up queries.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.fold
import arrow.core.right
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.EqualityOperator
import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.SortOrder
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSearchResult
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import de.ralmetra.app.android.models.product.ProductReviewsSummary.HighlightedReviews
import de.ralmetra.app.business.factory.ProductReviewFactory
import de.ralmetra.app.business.usecase.ProductReviewsHandler
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * This size is used both to request a page and to decide whether another page follows.
 */
private const val REVIEWS_PAGE_SIZE = 24

class ProductReviewsRepositoryImpl @Inject constructor(
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    private val legDefaultsProvider: LegDefaultsProviderImpl,
    private val bazaarvoice: BazaarvoiceImpl,
    private val productReviewFactory: ProductReviewFactory,
) : ProductReviewsRepository {

    /**
     * Points the bazaarvoice client at the production environment.
     */
    fun initialize() {
        val bazaarEnvironment = BazaarEnvironment.PRODUCTION
        bazaarvoice.init(bazaarEnvironment)
    }

    /**
     * fold sends a value raised in the block to the recover lambda, a thrown exception to the
     * catch lambda, and a normal result to transform, so the caller always gets an Either and
     * never an exception.
     */
    suspend fun searchProductReviews(
        ean: ProductEan,
        page: Int,
        sorting: ProductReviewsSorting,
        ratingFilter: ProductRatingFilter,
    ): Either<Throwable, ProductReviewsSearchResult> = fold<Throwable, ProductReviewsSearchResult, Either<Throwable, ProductReviewsSearchResult>>(
        {
            // Raising here ends the block early, so no network request is made while the feature
            // is off.
            if (!familyAndFriendsRepository.getRemoteConfig().features.isProductReviewsEnabled) {
                raise(IllegalStateException("Product reviews are disabled"))
            }

            val response = bazaarvoice.getReviewsPage(
                ean = ean.value,
                offset = page,
                pageSize = REVIEWS_PAGE_SIZE,
                sorting = sorting,
                ratingFilter = ratingFilter,
            )

            // Request errors are wrapped in one ConversationsException and raised, so a partly
            // failed response never reaches the mapping below.
            if (response.hasErrors) {
                raise(ConversationsException.withRequestErrors(response.errors))
            }

            val reviews = response.results.map {
                productReviewFactory.toProductReview(it)
            }

            // hasNextPage is a guess from page fullness: 24 results give true and 23 give false. A
            // last page of exactly 24 still reports true, and the next request then comes back
            // empty.
            ProductReviewsSearchResult(
                reviews = reviews,
                page = page,
                totalResults = response.totalResults.toInt(),
                hasNextPage = response.results.size == REVIEWS_PAGE_SIZE,
            )
        },
        // Non-fatal failures are reported as a missing result instead of being rethrown
        { it.left() },
        { it.left() },
        { it.right() },
    )

    /**
     * The handler gets the raw EAN string and calls back into searchProductReviews with its own
     * page, sorting and filter values.
     */
    fun watchProductReviews(
        ean: ProductEan,
        sorting: Flow<ProductReviewsSorting>,
        ratingFilter: Flow<ProductRatingFilter>,
    ): ProductReviewsHandler =
        ProductReviewsHandler(
            ean = ean.value,
            sortingFlow = sorting,
            filterFlow = ratingFilter,
            searchFunction = { productEan, page, productReviewsSorting, productRatingFilter ->
                searchProductReviews(productEan, page, productReviewsSorting, productRatingFilter)
            },
        )

    /**
     * mapLatest cancels the summary still being built when a newer remote config arrives, and
     * emits null whenever the feature is turned off.
     */
    fun watchProductReviewsSummary(
        productEan: ProductEan,
    ): Flow<ProductReviewsSummary?> {
        val ean = productEan.value
        return familyAndFriendsRepository.state
            .mapLatest { remoteConfig ->
                if (!remoteConfig.features.isProductReviewsEnabled) {
                    return@mapLatest null
                }

                // A null or blank legal note from remote config falls back to the bundled default
                // string.
                val legNotes = remoteConfig
                    .productReviewsLegalNote
                    ?.takeIf(String::isNotBlank)
                    ?: legDefaultsProvider.context
                            .getString(R.string.default_legal)

                val bazaarProduct = bazaarvoice.getProductDisplayPage(ean)

                // With no product or no statistics, a summary with zero counts and NoReviews is
                // returned, and the review lookups below are skipped.
                val statistics = bazaarProduct
                    ?.reviewStatistics
                    ?: return@mapLatest ProductReviewsSummary(
                        legals = legNotes,
                        averageRating = 0f,
                        totalRatings = 0,
                        totalOneStarRatings = 0,
                        totalTwoStarRatings = 0,
                        totalThreeStarRatings = 0,
                        totalFourStarRatings = 0,
                        totalFiveStarRatings = 0,
                        highlightedReviews = HighlightedReviews.NoReviews,
                    )

                // This takes the positive review (rating 4 or 5) with the most positive feedback,
                // and only reviews with at least one positive vote count.
                val positiveOrNull = bazaarvoice.findReview(ean) {
                    addFilter(ReviewOptions.Filter.TotalPositiveFeedbackCount, EqualityOperator.GT, "0")
                    addFilter(ReviewOptions.Filter.Rating, EqualityOperator.GTE, "4")
                    addSort(ReviewOptions.Sort.TotalPositiveFeedbackCount, SortOrder.DESC)
                }.firstOrNull()
                // Rating 3 counts as negative here, so every rating from 1 to 3 is a candidate.
                val negativeOrNull = bazaarvoice.findReview(ean) {
                    addFilter(ReviewOptions.Filter.TotalPositiveFeedbackCount, EqualityOperator.GT, "0")
                    addFilter(ReviewOptions.Filter.Rating, EqualityOperator.LTE, "3")
                    addSort(ReviewOptions.Sort.TotalPositiveFeedbackCount, SortOrder.DESC)
                }.firstOrNull()

                // Both picks are needed for the helpful pair. If either is missing, the two most
                // relevant reviews are shown instead, whatever their ratings.
                val highlightedReviews =
                    if (positiveOrNull != null && negativeOrNull != null) {
                        HighlightedReviews.MostHelpfulReviews(
                            mostPositiveReview = productReviewFactory.toProductReview(positiveOrNull),
                            mostNegativeReview = productReviewFactory.toProductReview(negativeOrNull),
                        )
                    } else {
                        val bazaarResponse = bazaarvoice.getReviewsPage(
                            ean = ean,
                            offset = 0,
                            pageSize = 2,
                            sorting = ProductReviewsSorting.MOST_RELEVANT,
                            ratingFilter = ProductRatingFilter.NONE,
                        )

                        // A single result still gives MostRelevantReviews with one entry, and only
                        // an empty page gives NoReviews.
                        if (bazaarResponse.results.isNotEmpty()) {
                            HighlightedReviews.MostRelevantReviews(
                                ArrayList(bazaarResponse.results.map(productReviewFactory::toProductReview)),
                            )
                        } else {
                            HighlightedReviews.NoReviews
                        }
                    }

                // Star counts come from the distribution map keyed 1 to 5, and a missing key
                // counts as 0. For example, {5=10, 4=2} gives zero three-, two- and one-star
                // ratings.
                ProductReviewsSummary(
                    legals = legNotes,
                    averageRating = statistics.averageOverallRating.toFloat(),
                    totalRatings = statistics.totalReviewCount.toInt(),
                    totalFiveStarRatings = statistics.ratingDistributionMap.getOrDefault(5, 0).toInt(),
                    totalFourStarRatings = statistics.ratingDistributionMap.getOrDefault(4, 0).toInt(),
                    totalThreeStarRatings = statistics.ratingDistributionMap.getOrDefault(3, 0).toInt(),
                    totalTwoStarRatings = statistics.ratingDistributionMap.getOrDefault(2, 0).toInt(),
                    totalOneStarRatings = statistics.ratingDistributionMap.getOrDefault(1, 0).toInt(),
                    highlightedReviews = highlightedReviews,
                )
            }
    }
}
