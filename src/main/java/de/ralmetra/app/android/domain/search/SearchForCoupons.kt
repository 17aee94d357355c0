/*
 * Loads the coupon list in the requested sorting and the EANs of product proposals for the query
 * words concurrently on the IO dispatcher, then filters the coupons on the default dispatcher. The
 * query is split into words once, and the same words feed both the proposal lookup and the text
 * predicate. The text predicate receives both the words and the proposal EANs. The returned list
 * keeps the repository's order, because filtering never reorders.
 */
package de.ralmetra.app.android.domain.search

import javax.inject.Inject
import de.ralmetra.toolbox.di.IoDispatcher
import de.ralmetra.toolbox.di.DefaultDispatcher
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

import de.ralmetra.app.android.business.coupon.CouponCategoryFilterPredicate
import de.ralmetra.app.android.business.coupon.CouponRedemptionChannelFilterPredicate
import de.ralmetra.app.android.business.coupon.CouponTextFilterPredicate
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.app.persistence.util.SearchTextHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Use case that searches [Coupon]s by the query of the given [Input] and filters them
 * by the queried categories and redemption channels.
 */
class SearchForCoupons @Inject constructor(
    private val couponRepository: CouponRepository,
    private val searchDataRepository: SearchDataRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SimpleUseCase<SearchForCoupons.Input, List<Coupon>>() {

    public override suspend fun execute(input: Input): List<Coupon> {
        val inputWords = SearchTextHelper.splitWords(input.query)

        // Coupons and matching search data are loaded in parallel
        val (coupons, matchingEans) = withContext(ioDispatcher) {
            // first() takes only the current emission of the watched coupon flow, so each call
            // works on a one-time snapshot rather than a live stream.
            val couponsDeferred = async {
                couponRepository.watchCouponsForList(
                    sortBy = input.sorting,
                ).first()
            }

            val matchingEansDeferred = async {
                searchDataRepository.getProductProposals(inputWords).map { productSearchEntityFragment ->
                    productSearchEntityFragment.ean
                }
            }

            // Both deferreds are awaited inside withContext, so a failure in either load cancels
            // the other and is rethrown from execute.
            couponsDeferred.await() to matchingEansDeferred.await()
        }

        return withContext(defaultDispatcher) {
            val couponTextFilterPredicate = CouponTextFilterPredicate(inputWords, matchingEans)
            val couponCategoryFilterPredicate = CouponCategoryFilterPredicate(input.queriedCategories)
            val redemptionChannelFilterPredicate = CouponRedemptionChannelFilterPredicate(input.redemptionChannels)

            // The sequence checks each coupon lazily against the category, text and channel
            // predicates in turn. A coupon rejected by an earlier predicate is never tested by the
            // later ones.
            coupons
                .asSequence()
                .filter(couponCategoryFilterPredicate::test)
                .filter(couponTextFilterPredicate::test)
                .filter(redemptionChannelFilterPredicate::test)
                .toList()
        }
    }

    data class Input(
        val query: String,
        val sorting: CouponSorting,
        val queriedCategories: List<CouponCategory>,
        val redemptionChannels: List<CouponRedemptionChannel>,
    ) {
        companion object
    }
}
