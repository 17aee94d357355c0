package de.ralmetra.app.android.ui.coupon

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import arrow.core.Either
import arrow.core.getOrElse
import de.ralmetra.app.android.domain.search.SearchForCoupons
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.ui.search.CouponsSearchResultModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.toolbox.kotlinx.collections.Comparators
import kotlinx.coroutines.launch
import org.parceler.Parcels

@StabilityInferred(parameters = 0)
abstract class CouponSearchResultMediator(
    val viewModelScope: CoroutineScope,
    val searchForCoupons: SearchForCoupons,
    val displayModelFactory: CouponDisplayModelFactory
) {

    private var sortComparator: Comparator<CouponDisplayModel>? = null
    private lateinit var couponsWithoutFilter: List<CouponDisplayModel>

    open fun onLoading(loading: Loading) {}

    /**
     * Initializes the known coupons without applied filters.
     */
    private suspend fun initCouponsWithoutFilterIfNeeded() {
        // This is filled once, from the settings current at the first search. Later changes to
        // text or sorting never refresh it. A failed search leaves it as an empty list.
        if (!::couponsWithoutFilter.isInitialized) {
            val (searchText, sorting) = searchSettings
            // The unfiltered list keeps the text and sorting but passes empty category and channel
            // filters.
            val input = SearchForCoupons.Input(searchText, sorting, emptyList(), emptyList())

            couponsWithoutFilter = searchForCoupons(input)
                .map { displayModels -> displayModels.map(displayModelFactory::create) }
                .getOrElse { emptyList() }
        }
    }

    /**
     * Searches for and returns coupon search results, sorted according to [sortComparator].
     * Without a [sortComparator], the order of this result is kept as the new one.
     */
    private suspend fun searchCouponDisplayModels(): Either<Throwable, List<CouponDisplayModel>> =
        // The use case reports a failure without its cause, so the cause is a generic exception.
        searchForCoupons(searchSettings.toInput()).mapLeft { IllegalStateException("Coupon search failed.") }.map { couponList ->
            val displayModels = couponList.map(displayModelFactory::create)

            val comparator = sortComparator
            if (comparator == null) {
                // The first result's order becomes the comparator, keyed by couponId. Later
                // results for the same settings are sorted to match it.
                sortComparator = Comparators.retainOrderOf(displayModels, CouponDisplayModel::couponId)
                displayModels
            } else {
                displayModels.sortedWith(comparator)
            }
        }

    /**
     * Searches for coupons and calls [onSearchResult] when complete.
     * If the same settings have already been searched before,
     * the result will be sorted in the same order as that earlier result.
     */
    internal suspend fun suspendSearchCoupons(
        newSettings: CouponSearchSettings,
        loading: Loading?
    ): Either<Throwable, CouponsSearchResultModel> {
        // A null loading, as passed by searchCoupons, skips onLoading.
        loading?.let { onLoading(it) }

        // Any change to the settings, including sorting or filters, drops the kept order. Only a
        // repeat search with identical settings reuses it.
        if (searchSettings != newSettings) {
            sortComparator = null
        }

        // This must be assigned before the next two calls, since both read searchSettings rather
        // than newSettings.
        searchSettings = newSettings

        initCouponsWithoutFilterIfNeeded()

        val result = searchCouponDisplayModels()
            .map { displayModels ->
                val displayModelsWithoutFilter = couponsWithoutFilter

                CouponsSearchResultModel(
                    displayModels.map { Parcels.wrap(it) },
                    displayModelsWithoutFilter.map { Parcels.wrap(it) },
                    newSettings
                )
            }

        // This is called on failure as well, with the Left value.
        onSearchResult(result)

        return result
    }

    abstract fun onSearchResult(result: Either<Throwable, CouponsSearchResultModel>)

    /**
     * Searches again with the given sorting and calls [onSearchResult].
     */
    fun changeSorting(sorting: CouponSorting) {
        viewModelScope.launch {
            // Settings are read inside the coroutine, so each update builds on whatever the
            // previous launch stored.
            val newSettings = searchSettings.copy(sorting = sorting)
            suspendSearchCoupons(newSettings, Loading.UPDATE)
        }
    }

    fun resetAllFilters() {
        viewModelScope.launch {
            val newSettings = searchSettings.copy(
                categoryFilters = emptyList(),
                redemptionChannels = emptyList()
            )
            suspendSearchCoupons(newSettings, Loading.UPDATE)
        }
    }

    /**
     * @param settings Search settings to search with.
     */
    fun searchCoupons(settings: CouponSearchSettings) {
        viewModelScope.launch {
            suspendSearchCoupons(settings, loading = null)
        }
    }

    /**
     * Adds/removes the specified category from the category filters and calls [onSearchResult].
     */
    fun toggleCategory(category: CouponCategory, enabled: Boolean) {
        viewModelScope.launch {
            val newCategories = if (enabled) {
                // This check keeps a category from being added twice.
                if (category !in searchSettings.categoryFilters) {
                    searchSettings.categoryFilters + category
                } else {
                    searchSettings.categoryFilters
                }
            } else {
                // Removing a category that is absent leaves the list unchanged.
                searchSettings.categoryFilters - category
            }

            val newSettings = searchSettings.copy(categoryFilters = newCategories)
            suspendSearchCoupons(newSettings, Loading.UPDATE)
        }
    }

    /**
     * Adds/removes the specified channel from the redemption channel filters and calls [onSearchResult].
     */
    fun toggleRedemptionChannel(redemptionChannel: CouponRedemptionChannel, enabled: Boolean) {
        viewModelScope.launch {

            val newChannels = if (enabled) {
                // This check keeps a channel from being added twice.
                if (redemptionChannel !in searchSettings.redemptionChannels) {
                    searchSettings.redemptionChannels + redemptionChannel
                } else {
                    searchSettings.redemptionChannels
                }
            } else {
                searchSettings.redemptionChannels - redemptionChannel
            }

            val newSettings = searchSettings.copy(redemptionChannels = newChannels)
            suspendSearchCoupons(newSettings, Loading.UPDATE)
        }
    }

    internal var searchSettings = CouponSearchSettings.DEFAULT
}

/**
 * The search settings as the coupon search takes them: text, sorting, and the selected category and
 * redemption channel filters.
 */
private fun CouponSearchSettings.toInput() =
    SearchForCoupons.Input(searchText, sorting, categoryFilters, redemptionChannels)
