/*
 * Turns each successful coupon search result into the model behind the filter dialog. The view
 * model acts as a CouponSearchActor whose mediator is bound to viewModelScope. On each result, the
 * override stores the result's search settings and posts a CouponFilterModel to filterModel. The
 * category and channel option lists are built cross-wise: each starts from the same base list,
 * narrowed by the other facet's current selection. A failed result leaves both searchSettings and
 * filterModel unchanged.
 */
package de.ralmetra.app.android.ui.search.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.search.SearchForCoupons
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponSearchActor
import de.ralmetra.app.android.ui.coupon.CouponSearchResultMediator
import de.ralmetra.app.android.ui.search.CouponsSearchResultModel
import de.ralmetra.app.business.util.isRedeemableInAnyChannel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponsFilterDialogViewModel @Inject constructor(
    coupons: SearchForCoupons,
    couponDisplayModelFactory: CouponDisplayModelFactory
) : ViewModel(), CouponSearchActor {

    override val mediator = object : CouponSearchResultMediator(
        viewModelScope,
        coupons,
        couponDisplayModelFactory
    ) {
        // A failure (Left) yields null from getOrNull, so nothing is stored or emitted for it.
        override fun onSearchResult(result: Either<Throwable, CouponsSearchResultModel>) {
            viewModelScope.launch {
                result.getOrNull()?.let {
                    // This must be assigned before the model below is built, because the model
                    // reads searchSettings; reading that lateinit property before the first
                    // successful result throws.
                    this@CouponsFilterDialogViewModel.searchSettings = it.couponSearchSettings
                    // Both facet lists use couponsWithoutCategoryFilter as their base rather than
                    // coupons.
                    val updatedCouponList = it.couponsWithoutCategoryFilter
                    mutableFilterModel.value = CouponFilterModel(
                        // Categories are counted among the coupons matching the selected channels
                        categories = searchSettings.redemptionChannels.let { channelFilter ->
                            CouponCategoryInFilterModel.createList(
                                if (channelFilter.isNotEmpty()) {
                                    // Keeps coupons for which isRedeemableInAnyChannel holds for
                                    // the selected channels; with no channel selected, the whole
                                    // base list is used.
                                    updatedCouponList.filter { couponDisplayModel ->
                                        couponDisplayModel.isRedeemableInAnyChannel(
                                            channelFilter
                                        )
                                    }
                                } else {
                                    updatedCouponList
                                },
                                searchSettings.categoryFilters
                            )
                        },
                        // Channels are counted among the coupons matching the selected categories
                        redemptionChannels = searchSettings.categoryFilters.let { categoryFilter ->
                            CouponRedemptionChannelInFilterModel.createList(
                                if (categoryFilter.isNotEmpty()) {
                                    updatedCouponList.filter { couponDisplayModel ->
                                        if (searchSettings.categoryFilters.isNotEmpty()) {
                                            // A coupon matches when hasCategory is true for any id
                                            // of any selected category; e.g. with one selected
                                            // category holding ids [1, 2], a coupon having
                                            // category 2 is kept.
                                            searchSettings.categoryFilters.any { category ->
                                                category.categoryIds.any { id ->
                                                    couponDisplayModel.hasCategory(id)
                                                }
                                            }
                                        } else {
                                            true
                                        }
                                    }
                                } else {
                                    updatedCouponList
                                },
                                searchSettings.redemptionChannels
                            )
                        },
                        totalResultCount = it.coupons.size
                    )
                }
            }
        }
    }

    /**
     * Written only from onSearchResult and exposed read-only as filterModel.
     */
    private val mutableFilterModel = MutableLiveData<CouponFilterModel>()
    val filterModel: LiveData<CouponFilterModel> = mutableFilterModel

    /**
     * Holds the settings of the last successful result; it stays uninitialized until one arrives.
     */
    lateinit var searchSettings: CouponSearchSettings

    /**
     * One snapshot is posted per successful result; totalResultCount is the size of the result's
     * coupons list, not of the base list used for the options.
     */
    data class CouponFilterModel(
        val categories: List<CouponCategoryInFilterModel>,
        val redemptionChannels: List<CouponRedemptionChannelInFilterModel>,
        val totalResultCount: Int
    )
}
