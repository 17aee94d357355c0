/*
 * Runs a coupon search for the text in query through a CouponSearchResultMediator and publishes
 * each outcome as UiState LiveData. When searchResultViewModel is set, results are also forwarded
 * to it, and its product view model's index and coupon count are updated. query must be assigned
 * before load or searchCoupons is called.
 */
package de.ralmetra.app.android.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.search.SearchForCoupons
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponSearchActor
import de.ralmetra.app.android.ui.coupon.CouponSearchResultMediator
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponSearchResultViewModel @Inject constructor(
    couponDataRepo: SearchForCoupons,
    couponDisplayModelFactory: CouponDisplayModelFactory
): ViewModel(), CouponSearchActor {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * searchCoupons fails until it is set.
     */
    lateinit var query: String
    var loaded = false
    internal val mutableUiState = MutableLiveData<UiState<SearchResultItem, Unit>?>()
    val uiStateLiveData: LiveData<UiState<SearchResultItem, Unit>?> = mutableUiState
    var totalCount: Int = 0
    var searchResultViewModel: SearchResultViewModel? = null

    override val mediator = object : CouponSearchResultMediator(
        viewModelScope,
        couponDataRepo,
        couponDisplayModelFactory
    ) {
        override fun onSearchResult(result: Either<Throwable, CouponsSearchResultModel>) {
            // A failure becomes Error with no payload; a success is paired with totalCount as it
            // stands at callback time.
            mutableUiState.value = when (result) {
                is Either.Left -> UiState.Error(null)
                is Either.Right -> UiState.Success(
                    SearchResultItem.Coupons(
                        result.value,
                        totalCount
                    )
                )
            }
            searchResultViewModel?.apply {
                // mapLeft with an empty lambda discards the Throwable, so only Unit reaches the
                // shared error side.
                applyResults(couponsEither = result.mapLeft { })
                with(productSearchResultViewModel) {
                    val couponCount = result.getOrNull()?.coupons?.size ?: 0
                    // resultIndex takes the coupon count, e.g. 3 coupons give 3, and a failed
                    // search gives 0.
                    resultIndex = couponCount
                    // Only a Success state is rewritten, by copying its item as Products with the
                    // new couponCount; other states stay untouched.
                    if (uiState.value is UiState.Success<*, *>) uiState.updateSuccessData(null) {
                        (it as SearchResultItem.Products).copy(couponCount = couponCount)
                    }
                }
            }
        }

        override fun onLoading(loading: Loading) {
            // A REFRESH keeps the current state on screen, while every other loading kind shows
            // Loading(false).
            if (loading != Loading.REFRESH) {
                mutableUiState.value = UiState.Loading(false)
            }
        }
    }

    /**
     * Keeps the mediator's current settings and replaces only searchText, so other filters carry
     * over.
     */
    suspend fun searchCoupons(loading: Loading) =
        mediator.suspendSearchCoupons(mediator.searchSettings.copy(searchText = query), loading)

    fun load(loading: Loading) {
        viewModelScope.launch {
            searchCoupons(loading)
        }
    }

    interface Listener
}
