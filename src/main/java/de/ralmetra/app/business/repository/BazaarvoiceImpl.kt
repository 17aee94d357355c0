/*
 * Wraps the Bazaarvoice conversations client so product and review data can be fetched from
 * suspend functions. init has to build the SDK singleton before the first request, because the
 * lazy client reads that singleton when it is first used. Each request method builds an SDK
 * request and suspends with suspendCoroutine. It then hands the continuation to a callback, which
 * resumes it with the result or throws the SDK's exception from the suspend call.
 * ProductDisplayCallback handles product lookups and ReviewLoadCallback handles both review
 * queries.
 */
package de.ralmetra.app.business.repository

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.content.Context
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.Product
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.EqualityOperator
import com.bazaarvoice.bvandroidsdk.RelevancySortOrder
import com.bazaarvoice.bvandroidsdk.Review
import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.bazaarvoice.bvandroidsdk.SortOrder
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.suspendCoroutine

class BazaarvoiceImpl @Inject constructor(
    @ApplicationContext val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : Bazaarvoice {
    /**
     * Created on first access from BVSDK.getInstance(), so the SDK must already have been built
     * through init when any request method first runs.
     */
    private val client: Lazy<BVConversationsClient> = lazy {
        BVConversationsClient.Builder(BVSDK.getInstance()).build()
    }

    /**
     * Builds the SDK for the given environment through initSdk, passing this instance so its
     * application context is used.
     */
    fun init(environment: BazaarEnvironment) {
        initSdk(this, environment)
    }

    /**
     * Requests the product with its review statistics; null when the response holds no product
     * with this id.
     */
    suspend fun getProductDisplayPage(productId: String): Product? =
        ProductDisplayPageRequest.Builder(productId)
            .addIncludeStatistics(PDPContentType.Reviews)
            .build()
            .let { request ->
                suspendCoroutine { continuation ->
                    client.value
                        .prepareCall(request)
                        .loadAsync(ProductDisplayCallback(continuation, productId))
                }
            }

    /**
     * Requests at most one review: page size 1 at offset 0. The block can add sorts or filters, so
     * the list holds zero or one review.
     */
    suspend fun findReview(
        productId: String,
        block: ReviewsRequest.Builder.() -> Unit
    ): List<Review> = ReviewsRequest
        .Builder(productId, 1, 0)
        .apply(block)
        .build()
        .let { request ->
            suspendCoroutine<ReviewResponse> { continuation ->
                client.value
                    .prepareCall(request)
                    .loadAsync(ReviewLoadCallback(continuation))
            }
        }
        .results
        .toList()

    /**
     * offset is a page index, not an item index: offset 2 with pageSize 10 asks for reviews
     * starting at item 20.
     */
    suspend fun getReviewsPage(
        ean: String,
        offset: Int,
        pageSize: Int,
        sorting: ProductReviewsSorting,
        ratingFilter: ProductRatingFilter?
    ): ReviewResponse {
        // A negative page index fails with IllegalArgumentException before any request is made.
        require(offset >= 0) { "The requested page must be greater than or equal 0" }
        return ReviewsRequest
            .Builder(ean, pageSize, offset * pageSize)
            .apply {
                // Each sorting option maps to exactly one sort. MOST_RELEVANT uses the SDK's
                // relevancy sort instead of a field sort.
                when (sorting) {
                    ProductReviewsSorting.MOST_HELPFUL ->
                        addSort(ReviewOptions.Sort.Helpfulness, SortOrder.DESC)

                    ProductReviewsSorting.RATING_DESCENDING ->
                        addSort(ReviewOptions.Sort.Rating, SortOrder.DESC)

                    ProductReviewsSorting.RATING_ASCENDING ->
                        addSort(ReviewOptions.Sort.Rating, SortOrder.ASC)

                    ProductReviewsSorting.LATEST ->
                        addSort(ReviewOptions.Sort.SubmissionTime, SortOrder.DESC)

                    ProductReviewsSorting.MOST_RELEVANT ->
                        addSort(ReviewOptions.RelevancySort.Relevancy, RelevancySortOrder.A2)
                }.also { /* the `when` block has to be exhaustive */ }
                // A null filter or NONE adds no filter. Otherwise only reviews whose rating equals
                // the filter's value as text are returned; a value of 4 gives Rating EQ "4".
                ratingFilter
                    ?.takeUnless { it == ProductRatingFilter.NONE }
                    ?.let {
                        it.value.toString()?.let { filterValue ->
                            addFilter(
                                ReviewOptions.Filter.Rating,
                                EqualityOperator.EQ,
                                filterValue
                            )
                        }
                    }
            }
            .build()
            .let { request ->
                suspendCoroutine<ReviewResponse> { continuation ->
                    client.value
                        .prepareCall(request)
                        .loadAsync(ReviewLoadCallback(continuation))
                }
            }
    }
}
