/*
 * Shows the product tab of a search result as a two-column grid built from one ConcatAdapter: a
 * filter header, the product rows and a trailing price note. State comes from the parent
 * SearchResultFragment's product view model, which is observed in onViewCreated. Each successful
 * state refills the three adapters, the spelling suggestions and the empty view, then handles any
 * pending add-to-cart, shopping-list, biocide and page-failure events. An EndlessScroller asks
 * that view model's result mediator for further pages and waits for the next onSuccess or onError
 * before it resumes. createLayoutManager reads mAdapter as a ConcatAdapter, so the adapter must
 * exist before the layout manager is built.
 */
package de.ralmetra.app.android.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderProductSearchResultFilterBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.product.ProductVariantSelectionFragment
import de.ralmetra.app.android.ui.product.ProductsAdapter
import de.ralmetra.app.android.ui.search.SearchHelper.countItemsBeforeProducts
import de.ralmetra.app.android.ui.search.filter.ProductsFilterViewModel
import de.ralmetra.app.android.ui.shared.EndlessScroller
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.post
import de.ralmetra.app.android.ui.shared.setUnderlinedText
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.OptionalSingleViewAdapter
import de.ralmetra.app.android.ui.shared.view.GeneralPriceNoteForMultipleProductsView
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.shared.view.handleDataEvent
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.view.SingleTypeAdapter
import de.ralmetra.toolbox.android.view.clearItems
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.android.view.submitSingleUnit
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.TrackingContext
import javax.inject.Inject

@AndroidEntryPoint
class ProductSearchResultTabFragment : Hilt_ProductSearchResultTabFragment(),
    UiStateObserver<SearchResultItem, Unit> {

    /**
     * Scoped to the activity, so the filter screen and this tab share one instance and the filter
     * sees the products this tab last received.
     */
    private val productsFilterViewModel by activityViewModels<ProductsFilterViewModel>()

    /**
     * Records whether the current biocide event has already opened its dialog, so repeated states
     * do not open it again.
     */
    private var dialogShown = false

    private lateinit var mProductsAdapter: ProductsAdapter

    private lateinit var mFilterButtonAdapter: OptionalSingleViewAdapter<ViewHolderProductSearchResultFilterBinding, ProductsSearchResultModel>

    private lateinit var mGeneralPriceNoteAdapter: SingleTypeAdapter<View, Unit>

    private lateinit var mEndlessScroller: EndlessScroller

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    internal val searchContext = SearchContext.SEARCH

    /**
     * Built lazily because tracking and userProfileRepository are lateinit fields that Hilt
     * injects after construction, and reading them in a plain initializer would fail.
     */
    private val trackingBehaviour = lazy {
        ProductSearchTrackingBehaviour(searchContext, tracking, userProfileRepository)
    }

    override fun onLoadingChanged(show: Boolean) {
        if (!show) {
            mBinding.root.showLoading()
        }
        // Keeps the scroller from requesting another page while a state is in flight.
        mEndlessScroller.loading = true
    }

    override fun configureFallback(fallback: Placeholder) {
        // Unlike onSuccess, which passes the real coupon count, the fallback is configured as if
        // there were no coupons (false and 0).
        fallback.configure(
            PlaceholderConfigurator(this, false, fallback, 0, 1)
        )
    }

    /**
     * Opens the [Tab.COUPONS] of the search results.
     */
    internal fun openCouponsTab() {
        SearchResultFragment.OpenTabEvent(Tab.COUPONS).post()
    }

    override fun onSuccess(data: SearchResultItem) {
        // Other SearchResultItem kinds belong to other tabs and leave this view unchanged.
        if (data !is SearchResultItem.Products) return
        val isMaintenanceActive = data.isShoppingMaintenanceActive
        val products = data.result
        mEndlessScroller.loading = false
        // Mirrors the result, query and loading flag into the shared filter view model so the
        // filter works on the same search.
        productsFilterViewModel.run {
            stateLiveData.value = UiState.Success(products)
            query = products.query
            isLoading = false
        }

        val list = products.products

        val placeholder = mBinding.placeholder
        mBinding.recyclerView.let { recyclerView ->
            val couponItemsCount = data.couponCount
            placeholder.configure(
                PlaceholderConfigurator(this, couponItemsCount > 0, placeholder, couponItemsCount, 1)
            )

            // Example: with no products and no maintenance, the empty view shows and the list
            // hides; with maintenance active, the list stays visible even when empty, so its
            // Maintenance row can show.
            mBinding.emptyView.visibility = if (list.isEmpty() && !isMaintenanceActive) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            recyclerView.visibility = if (list.isEmpty() && !isMaintenanceActive) {
                View.GONE
            }
            else View.VISIBLE

            // The maintenance notice is the products adapter's own Maintenance row.
            if (isMaintenanceActive) {
                mGeneralPriceNoteAdapter.clearItems()
            }

            // The price note row appears only below a non-empty product list.
            if (list.isEmpty()) {
                mGeneralPriceNoteAdapter.clearItems()
            }
            else {
                mGeneralPriceNoteAdapter.submitSingleUnit()
            }

            // During maintenance, a single Maintenance row replaces every product row.
            mProductsAdapter.items =
                if (isMaintenanceActive) listOf(ProductUiModelListItem.Maintenance)
                else ProductUiModelListItem.Product.toListItems(list)

            val spellingSuggestionsLayout = mBinding.spellingSuggestionsLayout
            val spellingSuggestionsTitle = mBinding.spellingSuggestionsTitle

            spellingSuggestionsTitle.visibility = if (products.spellingSuggestions.isEmpty()) {
                View.GONE
            }
            else View.VISIBLE

            // Old suggestion views are dropped first so that repeated states do not stack
            // duplicates.
            spellingSuggestionsLayout.removeAllViews()

            // Only SpellingSuggestion entries are used; each is inflated without attaching, then
            // added to the layout by addView.
            products.spellingSuggestions.filterIsInstance<ProductsSearchResult.SpellingSuggestion>().forEach { spellingSuggestion ->
                LayoutInflater.from(spellingSuggestionsLayout.context)
                    .inflate(
                        R.layout.layout_search_term_suggestion,
                        spellingSuggestionsLayout,
                        false,
                    )
                    .apply {
                        // The suggestion layout's root must be a TextView, or this cast throws.
                        this as TextView
                        setUnderlinedText(spellingSuggestion.suggestion)
                        setThrottledClickListener {
                            // When the view model cannot be reached, the click does nothing.
                            searchResultViewModel?.onSpellingSuggestionClicked(spellingSuggestion)
                        }
                    }
                    .also { spellingSuggestionsLayout.addView(it) }
            }
            // The filter header gets no model while maintenance is active.
            mFilterButtonAdapter.item = if (isMaintenanceActive) null else products

            (recyclerView.layoutManager as GridLayoutManager).apply {
                // The lookup is rebuilt on every result because the product count changes, whereas
                // createLayoutManager started it with zero products.
                spanSizeLookup = SearchHelper.createSpanSizeLookup(
                    (mAdapter as ConcatAdapter).countItemsBeforeProducts(),
                    list.size
                )
            }
            mBinding.root.showContent()

            // The last arguments take the shown snackbar (ProductSearchResultActions 0/else: kept by
            // nobody).
            SearchHelper.handleAddToCartEvent(
                data.addToCartEvent,
                this@ProductSearchResultTabFragment,
                AnchorView.WalletFab,
                { searchResultViewModel?.consumeAddToCartEvent() },
                ProductSearchResultActions(this@ProductSearchResultTabFragment, 0)
            )

            SearchHelper.handleToggleOnShoppingListEvent(
                data.toggleShoppingListStateEvent,
                this@ProductSearchResultTabFragment,
                AnchorView.WalletFab,
                { searchResultViewModel?.consumeToggleShoppingListStateEvent() },
                ProductSearchResultActions(this@ProductSearchResultTabFragment, 4)
            )

            // Once an alert has been handled this stays true while the event is triggered, so later
            // state updates carrying the same biocide event do not reopen the dialog. It is a plain
            // field, so a recreated fragment starts at false again.
            if (data.biocideAlertEvent !is StateEvent.DataEvent.Triggered) dialogShown = false
            if (!dialogShown) {
                // handleDataEvent's Boolean result becomes the flag. Trace: a first Triggered
                // state opens the dialog and sets it true; a later state with the same Triggered
                // event is skipped; a state that is not Triggered resets it.
                dialogShown = requireContext().handleDataEvent(
                    event = data.biocideAlertEvent,
                    actionResolver = {
                        // The confirmed alert adds the product it was raised for.
                        (data.biocideAlertEvent as? StateEvent.DataEvent.Triggered)?.data?.let {
                            searchResultViewModel?.consumeBiocideAlertEvent(it)
                        }
                    }
                )
            }

            // Without a reachable view model, the page-failure event is neither shown nor
            // consumed.
            searchResultViewModel?.apply {
                val subsequentPageLoadFailedEvent = data.subsequentPageLoadFailedEvent
                val afterShowErrorCallback = this::consumeSubsequentPageLoadFailedEvent
                // Only a Triggered failure shows the general error snackbar, and it is consumed
                // right after so it shows once; every other SimpleEvent is ignored.
                when (subsequentPageLoadFailedEvent) {
                    is StateEvent.SimpleEvent.Triggered -> {
                        this@ProductSearchResultTabFragment.showFragmentSnackbar(
                            errorStyle,
                            AnchorView.None,
                        ) { getString(R.string.error_general) }
                        afterShowErrorCallback.invoke()
                    }
                    is StateEvent.SimpleEvent -> {}
                }
            }
        }
    }

    override fun onError(error: Unit?) {
        // Clearing loading lets the scroller request again once the list is scrolled.
        mEndlessScroller.loading = false
        mBinding.root.showErrorPlaceholder()
    }

    override fun createAdapter(): ConcatAdapter {
        // The three callbacks send product, amount and flag clicks back to this fragment's
        // handlers.
        mProductsAdapter = ProductsAdapter(
            ::onProductClicked,
            ::handleAddToCartClick,
            ::onBiocideAlertClicked,
            displayOptions = ProductsAdapter.DisplayOptions(
                showVariantSelection = true,
                showSmallMaintenance = false,
                showCouponDisruptor = true
            ),
            productTrackingBehavior = trackingBehaviour.value,
            imageLoader = imageLoaderWithCoil
        )
        // The header is bound by this tab's compiled binder (ProductSearchResultListener 1).
        mFilterButtonAdapter = OptionalSingleViewAdapter(ViewHolderProductSearchResultFilterBinding::inflate) { model ->
            ProductSearchResultListener(this@ProductSearchResultTabFragment, 1).invoke(this, model)
        }
        mGeneralPriceNoteAdapter = SingleTypeAdapter.create({ GeneralPriceNoteForMultipleProductsView(it) }, false)

        // The order matters: countItemsBeforeProducts counts the rows ahead of the products, and
        // the span lookup offsets product positions by that count.
        return ConcatAdapter(mFilterButtonAdapter, mProductsAdapter, mGeneralPriceNoteAdapter)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        val adapter = mAdapter as ConcatAdapter
        // Two columns; SearchHelper's lookup decides per position how many spans a row takes.
        val numberOfColumns = 2
        val myLayoutManager = GridLayoutManager(requireContext(), numberOfColumns).apply {
            // The product count starts at 0 because no result exists yet; onSuccess replaces this
            // lookup.
            spanSizeLookup = SearchHelper.createSpanSizeLookup(
                adapter.countItemsBeforeProducts(),
                0
            )
        }
        return myLayoutManager
    }

    /**
     * This is null when the parent is not a SearchResultFragment or has no view model, and every
     * caller checks for that.
     */
    internal val searchResultViewModel: ProductSearchResultViewModel?
        get() = (parentFragment as? SearchResultFragment)?.viewModel?.productSearchResultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search-result event is sent only on first creation, not when the fragment is
        // restored from saved state.
        if (savedInstanceState == null) {
            tracking.track(BloomreachEvent.SearchResult(query)) // Bloomreach
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, nothing is observed, no scroller or result listener is attached,
        // and only a general error is shown.
        val viewModel = searchResultViewModel
        if (viewModel != null) {
            viewModel.uiStateLiveData.observeState(viewLifecycleOwner, this)
            val layoutManager = mBinding.recyclerView.layoutManager as GridLayoutManager
            // The overscan scales with the columns: 2 spans × 3 = 6 items from the end trigger the
            // next page.
            mEndlessScroller = EndlessScroller(
                overscanCount = layoutManager.spanCount * 3,
                layoutManager = layoutManager,
                onLoadMore = ::onLoadMore,
            )
            mBinding.recyclerView
                .addOnScrollListener(mEndlessScroller)
            // Attach callback listeners
            FragmentResultMediator.setResultListener(
                this,
                ProductVariantSelectionFragment.VariantSelection,
                ::onVariantSelected
            )
        }
        else ErrorHandler.showGeneralError(view.context)
    }

    /**
     * A started page request pauses the scroller until its result arrives (onSuccess/onError
     * clear loading); no further page or no result ends it.
     */
    private fun onLoadMore(): EndlessScroller.AfterLoadStarted =
        when (searchResultViewModel?.resultMediator?.loadNextPage()?.getOrNull()) {
            // Only a successful true result pauses the scroller; false, a failed Result or a
            // missing view model or mediator all end paging.
            true -> EndlessScroller.AfterLoadStarted.PAUSE
            else -> EndlessScroller.AfterLoadStarted.END_REACHED
        }

    /** A product row opens that product's details (ProductSearchResultActions 3). */
    private fun onProductClicked(product: ProductUiModel) {
        // The click is tracked before the action runs, so every product opening is counted.
        trackingBehaviour.value.trackProductListClick(product, TrackingContext())
        ProductSearchResultActions(this, 3).invoke(product)
    }

    /** The compiled amount handler (ProductSearchResultListener 0): the product actions put the amount into the cart. */
    private fun handleAddToCartClick(product: ProductUiModel, amount: Int) {
        ProductSearchResultListener(this, 0).invoke(product, amount)
    }

    /** A flag (biocide, medical, …) opens the product's details, where its note stands (GUESS). */
    private fun onBiocideAlertClicked(product: ProductUiModel, flag: String, view: View) {
        // Every flag click takes the same path as a product click, including its tracking; the
        // flag and the view are not read.
        onProductClicked(product)
    }

    private fun onVariantSelected(variant: VariantModel) {
        // The chosen variant is handed to the product actions with the same fragment as context.
        ProductSearchResultActions(this, 2).invoke(variant)
    }
}
