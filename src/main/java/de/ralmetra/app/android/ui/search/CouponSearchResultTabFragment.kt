/*
 * Shows coupon search results as one tab of the search screen. A header row sits above the coupon
 * list in a ConcatAdapter, and the data comes from the coupon view model owned by the parent
 * SearchResultFragment. onViewCreated subscribes to that view model's UI state, hands it the query
 * and starts a load; onSuccess then fills both adapters and switches between the list and the
 * placeholder. Coupon actions in the list are sent to Tracking under search-specific event names.
 */
package de.ralmetra.app.android.ui.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.ViewHolderProductSearchResultFilterBinding
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.post
import de.ralmetra.app.android.ui.shared.view.OptionalSingleViewAdapter
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.trackCouponActivated
import javax.inject.Inject

/**
 * Both adapter fields are lateinit and are assigned in createAdapter, which the base class calls
 * from onCreate, before onSuccess can run.
 */
@AndroidEntryPoint
class CouponSearchResultTabFragment :
    Hilt_CouponSearchResultTabFragment(),
    UiStateObserver<SearchResultItem, Unit> {

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var couponPresenterFactory: CouponPresenterFactory

    lateinit var mCouponsAdapter: CouponsAdapter
    lateinit var mFilterButtonAdapter: OptionalSingleViewAdapter<ViewHolderProductSearchResultFilterBinding, CouponsSearchResultModel>

    /**
     * Every coupon event built here uses this SEARCH context, not the context each tracking
     * callback receives.
     */
    val searchContext = SearchContext.SEARCH

    override fun onSuccess(data: SearchResultItem) {
        // Other result types are ignored, and the views keep their current state.
        if (data !is SearchResultItem.Coupons) return
        mBinding.apply {
            val coupons = data.result.coupons
            // showButton is true only when productCount is above zero. For example, 3 products
            // show the button and pass quantity 3, while 0 products hide it.
            placeholder.configure(
                PlaceholderConfigurator(
                    fragment = this@CouponSearchResultTabFragment,
                    showButton = data.productCount > 0,
                    placeholder = placeholder,
                    quantity = data.productCount,
                    mode = 0,
                ),
            )
            // Exactly one of scrollView and recyclerView is visible, and constraintLayout is
            // always hidden here.
            scrollView.isVisible = coupons.isEmpty()
            recyclerView.isVisible = coupons.isNotEmpty()
            constraintLayout.isVisible = false

            mCouponsAdapter.items = coupons
            // The header receives the whole result model, not just the coupon list.
            mFilterButtonAdapter.item = data.result

            root.showContent()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) {
            mBinding.root.showLoading()
        }
    }

    /**
     * Errors carry no data, so every error shows the same error placeholder on the root.
     */
    override fun onError(error: Unit?) {
        mBinding.root.showErrorPlaceholder()
    }

    /**
     * The fallback placeholder never shows a button and reports a quantity of 0.
     */
    override fun configureFallback(
        placeholder: Placeholder,
    ) {
        placeholder.configure(
            PlaceholderConfigurator(
                fragment = this,
                showButton = false,
                placeholder = placeholder,
                quantity = 0,
                mode = 0,
            ),
        )
    }

    /**
     * The tab is not switched directly; an OpenTabEvent is posted through post(), and the tab
     * change is left to whoever receives it.
     */
    internal fun openProductsTab() {
        SearchResultFragment.OpenTabEvent(
            tab = Tab.PRODUCTS,
        ).post()
    }

    override fun createAdapter(): ConcatAdapter {
        // Maps coupon list actions to search events. All of them use searchContext and ignore the
        // context that is passed in.
        val trackingBehaviour = object : CouponTrackingBehavior {
            // The feature's interface names: removed = deactivated, redeemed = opened (as the
            // coupons tab maps them), seen = shown.
            override fun trackCouponRemoved(
                coupon: CouponTrackable,
                context: TrackingContext,
            ) = tracking.track(
                event = buildCouponEvent(
                    name = "search_couponDeactivated",
                    trackable = coupon,
                    context = searchContext,
                ),
            )

            override fun trackCouponActivated(coupon: CouponTrackable, context: TrackingContext) {
                tracking.track(
                    event = buildCouponEvent(
                        name = "search_couponActivated",
                        trackable = coupon,
                        context = searchContext,
                    ),
                )
                // Activation is recorded twice: once under the search event name and once through
                // the general trackCouponActivated helper.
                tracking.trackCouponActivated(coupon = coupon)
            }

            override fun trackCouponRedeemed(coupon: CouponTrackable, context: TrackingContext) {
                tracking.track(
                    event = buildCouponEvent(
                        name = "search_couponOpened",
                        trackable = coupon,
                        context = searchContext,
                    ),
                )
            }

            // Coupons that are merely shown produce no event on this tab.
            override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) =
                Unit
        }
        // Kept in a field so onSuccess can replace its items.
        mCouponsAdapter = CouponsAdapter(
            trackingBehavior = trackingBehaviour,
            presenterFactory = couponPresenterFactory,
        )
        // The header is bound by the compiled binder of this row (SearchResultBinder 1: headline,
        // filter button, chips).
        mFilterButtonAdapter = OptionalSingleViewAdapter<ViewHolderProductSearchResultFilterBinding, CouponsSearchResultModel>(
            ViewHolderProductSearchResultFilterBinding::inflate,
        ) { model -> SearchResultBinder(this@CouponSearchResultTabFragment, 1).invoke(this, model) }.apply {
            // The header has no model until the first successful result assigns data.result.
            item = null
        }
        // The header adapter comes first, so the header row stays above the coupons.
        return ConcatAdapter(
            mFilterButtonAdapter,
            mCouponsAdapter,
        )
    }

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Returns null when the parent is not a SearchResultFragment or has no view model;
     * onViewCreated treats that as an error.
     */
    fun getSearchViewModel(): CouponSearchResultViewModel? =
        (parentFragment as? SearchResultFragment)?.viewModel?.couponSearchResultViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = getSearchViewModel()
        if (viewModel == null) {
            // Without a view model, the tab shows a general error and never observes or loads.
            ErrorHandler.showGeneralError(view.context)
            return
        }

        // Observation is tied to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        viewModel.uiStateLiveData.observeState(
            lifecycleOwner = viewLifecycleOwner,
            observer = this,
        )

        // The query is set before loading, so the load runs for this tab's query.
        viewModel.query = query

        // loaded lives on the parent's view model, so it outlives this view. The first view
        // triggers an INITIAL load and sets the flag; any later view, such as one recreated after
        // navigating back, triggers a REFRESH instead.
        if (viewModel.loaded) {
            viewModel.load(Loading.REFRESH)
        } else {
            viewModel.load(Loading.INITIAL)
            viewModel.loaded = true
        }
    }

    companion object {
        const val tabIndex = 0
    }
}
