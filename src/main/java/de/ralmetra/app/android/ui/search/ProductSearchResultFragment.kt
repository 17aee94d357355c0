/*
 * Shows a product search result as one scrolling two-column grid built from a chain of adapters:
 * banners, an optional category title, a filter header, a placeholder, the products and a price
 * note. onViewCreated applies the search option from the navigation arguments to
 * ProductSearchResultViewModel. Each state it emits comes back through onLoadingChanged, onSuccess
 * or onError, which fill the adapters, rebuild the grid's span lookup and handle one-shot events
 * such as add-to-cart feedback, the biocide dialog and page-load errors. Scrolling near the end
 * asks the view model's result mediator for the next page, and the scroller stays paused until a
 * success or error releases it. The filter dialog and the variant picker report back through
 * FragmentResultMediator, and the activity-scoped filter view model is kept in step with each
 * successful result.
 */
package de.ralmetra.app.android.ui.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.bloomreach.BloomreachRef
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.app.android.databinding.FragmentProductSearchResultBinding
import de.ralmetra.app.android.databinding.ViewGeneralPriceNoteBinding
import de.ralmetra.app.android.databinding.ViewHolderProductSearchResultFilterBinding
import de.ralmetra.app.android.databinding.ViewHolderProductSearchTitleBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.banner.BannerSliderAdapter
import de.ralmetra.app.android.ui.banner.BannerSliderViewModel
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.product.ProductVariantSelectionFragment
import de.ralmetra.app.android.ui.product.ProductsAdapter
import de.ralmetra.app.android.ui.search.filter.ProductsFilterDialogFragment
import de.ralmetra.app.android.ui.search.filter.ProductsFilterViewModel
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.view.GeneralPriceNoteForMultipleProductsView
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.search.SearchHelper.countItemsBeforeProducts
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.EndlessScroller
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.OptionalSingleViewAdapter
import de.ralmetra.app.android.ui.shared.view.OptionalStaticViewAdapter
import de.ralmetra.app.android.ui.shared.view.PlaceholderViewAdapter
import de.ralmetra.app.android.ui.shared.view.handleDataEvent
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.shopping.ShoppingBannerTrackingBehaviour
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.SingleTypeAdapter
import de.ralmetra.toolbox.android.view.clearItems
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.android.view.submitSingleUnit
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.BloomreachEvent
import javax.inject.Inject

/**
 * Receives the search view model's UI state as a UiStateObserver: only SearchResultItem.Products
 * successes are handled, and an error carries no payload.
 */
@AndroidEntryPoint
class ProductSearchResultFragment
    : Hilt_ProductSearchResultFragment(), UiStateObserver<SearchResultItem, Unit> {

    // Hilt fills these injected fields when the fragment attaches, so they may be read from
    // onCreate on but not from property initializers that run at construction.
    @Inject
    lateinit var tracking: Tracking
    @Inject
    lateinit var bannerViewControllerFactory: BannerViewControllerFactory
    @Inject
    lateinit var userProfileRepository: UserProfileRepository
    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    // Set while a shown biocide dialog's event is still pending, so later successes do not show it again.
    private var dialogShown: Boolean = false
    // The adapters and the scroller below are lateinit and are assigned only in createAdapter
    // during onViewCreated; the state callbacks and updateSpanCount use them, so those must not
    // run before the view exists.
    private lateinit var mContentAdapter: ConcatAdapter
    private lateinit var mPlaceholderViewAdapter: PlaceholderViewAdapter
    lateinit var productsAdapter: ProductsAdapter
    lateinit var filterButtonAdapter: OptionalSingleViewAdapter<ViewHolderProductSearchResultFilterBinding, ProductsSearchResultModel>
    private lateinit var mGeneralPriceNoteAdapter: SingleTypeAdapter<View, Unit>
    internal lateinit var bannerSliderAdapter: BannerSliderAdapter
    private lateinit var mEndlessScroller: EndlessScroller
    // Listener that hides and shows the filter FAB while scrolling; it is non-null exactly while
    // attached to the current list.
    private var toggleScrollListener: RecyclerView.OnScrollListener? = null
    // Holds the last product count given to updateSpanCount, reused when it is called with null.
    private var cachedSpanCount: Int? = null

    internal val mBinding: FragmentProductSearchResultBinding by viewBinding(FragmentProductSearchResultBinding::bind)
    // The search view model belongs to this fragment, while the filter view model belongs to the
    // activity and is shared with any fragment of it that requests the same type.
    internal val productSearchViewModel by viewModels<ProductSearchResultViewModel>()
    private val bannerSliderViewModel by viewModels<BannerSliderViewModel>()
    internal val args by navArgs<ProductSearchResultFragmentArgs>()
    private val filterViewModel by activityViewModels<ProductsFilterViewModel>()

    // Marks the endless scroller as loading so no further page request starts until onSuccess or
    // onError sets it back to false.
    override fun onLoadingChanged(isLoading: Boolean) {
        updateLoadingState(!isLoading)
        mEndlessScroller.loading = true
    }

    // Other SearchResultItem types are ignored entirely, so none of the state below changes for
    // them.
    override fun onSuccess(data: SearchResultItem) {
        if (data !is SearchResultItem.Products) return
        val result = data.result

        updateLoadingState(false)

        mEndlessScroller.loading = false
        // Pushes the result into the activity-scoped filter view model so its state, query and
        // loading flag match what the list shows.
        filterViewModel.apply {
            stateLiveData.value = UiState.Success(result)
            query = result.query
            isLoading = false
        }

        val products = result.products
        mBinding.apply {
            // During shopping maintenance only the maintenance row is shown: the placeholder,
            // filter header and price note are hidden, and the FAB scroll listener is left as it
            // was.
            if (data.isShoppingMaintenanceActive) {
                showPlaceholder(false)
                // The maintenance notice is the products adapter's own Maintenance row.
                productsAdapter.items = listOf(ProductUiModelListItem.Maintenance)
                filterButtonAdapter.item = null
                mGeneralPriceNoteAdapter.clearItems()
            } else {
                when {
                    // An empty result shows the placeholder with the empty-search texts; the
                    // products adapter still receives the empty list below.
                    products.isEmpty() -> {
                        configurePlaceholder {
                            title = getString(R.string.product_search_empty_title)
                            message = getString(R.string.product_search_empty_text)
                        }
                        showPlaceholder(true)
                        // Do not show price notes in this case
                        mGeneralPriceNoteAdapter.clearItems()
                    }
                    else -> {
                        showPlaceholder(false)
                        // submitSingleUnit gives the price note adapter its one row, placed after
                        // the products.
                        mGeneralPriceNoteAdapter.submitSingleUnit()
                    }
                }
                productsAdapter.items = ProductUiModelListItem.Product.toListItems(products)
                // The filter header and the FAB toggle exist only when there are facets or
                // spelling suggestions; this check also runs for empty results, so filters stay
                // reachable when nothing matched.
                if (result.facets.isEmpty() && result.spellingSuggestions.isEmpty()) {
                    filterButtonAdapter.item = null
                    toggleScrollListener?.also {
                        rvSearchResultProducts.removeOnScrollListener(it)
                        toggleScrollListener = null
                    }
                } else {
                    filterButtonAdapter.item = result
                    // Adding only when null keeps repeated successes with filters from attaching a
                    // second listener.
                    if (toggleScrollListener == null) {
                        val listener = SearchHelper.createToggleViewScrollListener(fabFilterSearchResult)
                        rvSearchResultProducts.addOnScrollListener(listener)
                        toggleScrollListener = listener
                    }
                }
            }

            // Runs in both branches, maintenance included, with the product count; for example 24
            // products builds the lookup for 24 and caches 24 for later calls with null.
            updateSpanCount(products.size)

            // The consume callback lets the view model clear the event so the next state does not
            // handle it again; the final block ends the loading state.
            SearchHelper.handleAddToCartEvent(
                data.addToCartEvent,
                this@ProductSearchResultFragment,
                AnchorView.WalletFab,
                { productSearchViewModel.consumeAddToCartEvent() },
            ) { updateLoadingState(false) }
            SearchHelper.handleToggleOnShoppingListEvent(
                data.toggleShoppingListStateEvent,
                this@ProductSearchResultFragment,
                AnchorView.WalletFab,
                { productSearchViewModel.consumeToggleShoppingListStateEvent() },
            ) {}
            // Re-registered on every success; each tap shows a new filter dialog on the parent
            // fragment manager.
            fabFilterSearchResult.setThrottledClickListener {
                ProductsFilterDialogFragment().show(parentFragmentManager, null)
            }
        }
        // Once handleDataEvent reports a dialog, later successes skip it until the event is no longer
        // triggered. The flag is not saved, so a recreated fragment can show the dialog again.
        if (data.biocideAlertEvent !is StateEvent.DataEvent.Triggered) dialogShown = false
        if (!dialogShown) {
            dialogShown = handleDataEvent(mBinding.context, data.biocideAlertEvent) {
                // The confirmed alert adds the product it was raised for.
                (data.biocideAlertEvent as? StateEvent.DataEvent.Triggered)?.data?.let {
                    productSearchViewModel.consumeBiocideAlertEvent(it)
                }
            }
        }
        // A failed later page leaves the shown products alone and only reports a snackbar; the
        // event is then consumed so the next state does not repeat it.
        val subsequentPageLoadFailedEvent = data.subsequentPageLoadFailedEvent
        if (subsequentPageLoadFailedEvent is StateEvent.SimpleEvent.Triggered) {
            showSnackbar(errorStyle, AnchorView.WalletFab) { getString(R.string.error_general) }
            productSearchViewModel.consumeSubsequentPageLoadFailedEvent()
        }
    }

    // An error clears all content rows and shows the placeholder, and the scroller is no longer
    // held as loading. The span lookup is rebuilt for zero products, but cachedSpanCount keeps the
    // last count.
    override fun onError(error: Unit?) {
        updateLoadingState(false)

        mEndlessScroller.loading = false
        configurePlaceholder {
            buttons.clear() // no text action (the builder holds actions as buttons)
        }
        showPlaceholder(true)
        productsAdapter.items = emptyList()
        filterButtonAdapter.item = null
        mGeneralPriceNoteAdapter.clearItems()
        (mBinding.rvSearchResultProducts.layoutManager as GridLayoutManager).spanSizeLookup =
            SearchHelper.createSpanSizeLookup(mContentAdapter.countItemsBeforeProducts(), 0)
    }

    // The parameter means the loading indicator is visible: true hides the list and starts the
    // indicator, false shows the list and stops it.
    private fun updateLoadingState(isVisible: Boolean) {
        mBinding.apply {
            rvSearchResultProducts.isVisible = !isVisible
            loadingView.loadingView.isLoading = isVisible
        }
    }

    // The placeholder row of the list (PlaceholderViewAdapter has no show/hide/configure of its
    // own: its row count follows hasContent, its look the config).
    private fun showPlaceholder(show: Boolean) {
        // Notifies only on a real change, so repeated states with the same placeholder visibility
        // do not rebind the whole adapter.
        if (mPlaceholderViewAdapter.hasContent != show) {
            mPlaceholderViewAdapter.hasContent = show
            mPlaceholderViewAdapter.notifyDataSetChanged()
        }
    }

    // Builds a fresh config each time, so any setting block does not make falls back to the
    // builder's default; the adapter is always notified.
    private fun configurePlaceholder(block: Placeholder.Config.Builder.() -> Unit) {
        mPlaceholderViewAdapter.config = Placeholder.Config.Builder(requireContext()).apply(block).build()
        mPlaceholderViewAdapter.notifyDataSetChanged()
    }

    // Falls back to the last known item count when none is given.
    fun updateSpanCount(itemCount: Int?) {
        // Example: updateSpanCount(12) caches 12 and builds the lookup for 12 products, a later
        // updateSpanCount(null) reuses 12, and a null before any count leaves the current lookup
        // unchanged.
        val count = itemCount ?: cachedSpanCount ?: return
        cachedSpanCount = count

        // Both numbers are read at this moment and handed to a new lookup, which replaces the
        // grid's current one.
        val spanSizeLookup =
            SearchHelper.createSpanSizeLookup(mContentAdapter.countItemsBeforeProducts(), count)

        (mBinding.rvSearchResultProducts.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs only on a fresh start, not when the fragment is recreated from saved
        // state, so one search is not reported twice. A category with no id or no name reports
        // "unknown" in its place.
        if (savedInstanceState == null) {
            when (val searchOption = args.searchOption) {
                is SearchOption.EanListV2, is SearchOption.EanList, is SearchOption.Url -> {
                    // not tracked
                }

                is SearchOption.Category ->
                    tracking.track(
                        BloomreachEvent.Category(
                            categoryId = searchOption.category.id ?: "unknown",
                            categoryName = searchOption.category.displayName ?: "unknown",
                        )
                    )
                is SearchOption.Query ->
                    tracking.track(
                        BloomreachEvent.SearchResult(
                            query = searchOption.value,
                        )
                    )

            }
        }
        // Restores the banner position bundle saved in onSaveInstanceState, or starts a new one;
        // onCreate runs before onViewCreated, so the banner adapter's lambda sees the restored
        // bundle.
        bannerPositionBundle = savedInstanceState?.getBundle(BANNER_POSITION) ?: Bundle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(BANNER_POSITION, bannerPositionBundle)
    }

    // Created at construction and replaced in onCreate; the same instance is written to the saved
    // state and returned to the banner adapter.
    var bannerPositionBundle: Bundle = Bundle()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val searchOption = args.searchOption

        mBinding.rvSearchResultProducts.apply {
            fun createAdapter() {
                // One flag decides both whether coupon disruptors are shown and whether tapping
                // them navigates.
                val dismissActiveCoupon = !args.hideCouponDisruptor

                mContentAdapter = ConcatAdapter(
                    buildList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> {
                        // The banner adapter gets the bundle through a lambda, so it always reads
                        // the bundle currently held by the property.
                        add(
                            BannerSliderAdapter(
                                ShoppingBannerTrackingBehaviour(tracking),
                                bannerViewControllerFactory,
                            ) { bannerPositionBundle }.also {
                                bannerSliderAdapter = it
                            }
                        )
                        // The title row is visible only for a category with a title or subtitle;
                        // the cast in the binder relies on that condition.
                        add(
                            OptionalStaticViewAdapter(
                                visible = searchOption is SearchOption.Category && (
                                        searchOption.category.queryTitle != null
                                                || searchOption.category.querySubtitle != null
                                        ),
                                bindingFactory = ViewHolderProductSearchTitleBinding::inflate,
                                binder = {
                                    (searchOption as SearchOption.Category).category.let {
                                        title.text = it.queryTitle
                                        subtitle.text = it.querySubtitle
                                    }
                                }
                            )
                        )
                        // Its item is the whole search result, set in onSuccess and set to null on
                        // maintenance, on results without filters and on error.
                        add(
                            // The header's compiled binder (SearchResultBinder 0: count, filter
                            // button, chips that remove a facet or reset all).
                            OptionalSingleViewAdapter<ViewHolderProductSearchResultFilterBinding, ProductsSearchResultModel>(
                                ViewHolderProductSearchResultFilterBinding::inflate,
                            ) { result -> SearchResultBinder(this@ProductSearchResultFragment, 0).invoke(this, result) }.also {
                                filterButtonAdapter = it
                            }
                        )
                        // Starts with a config whose actions are cleared; onSuccess and onError
                        // replace it through configurePlaceholder.
                        add(
                            PlaceholderViewAdapter(
                                requireContext(),
                                {
                                    buttons.clear() // no text action (the builder holds actions as buttons)
                                }
                            ).also { mPlaceholderViewAdapter = it }
                        )
                        // The products come after the banner, title, filter header and placeholder
                        // rows and before the price note. Both a row tap and a flag tap open
                        // product details.
                        add(
                            ProductsAdapter(
                                onItemClick = ::openProductDetails,
                                // The amount goes into the cart through the product actions.
                                onAddToCartClick = { product, amount ->
                                    productSearchViewModel.productActions.onAmountChanged(product, amount)
                                },
                                onFlagClick = { product, _, _ -> openProductDetails(product) },
                                couponDisruptorNavigationBehavior =
                                    if (dismissActiveCoupon) CouponDisruptorNavigationBehavior.DEFAULT
                                    else CouponDisruptorNavigationBehavior.NONE,
                                displayOptions = ProductsAdapter.DisplayOptions(
                                    showVariantSelection = true,
                                    showSmallMaintenance = false,
                                    showCouponDisruptor = dismissActiveCoupon,
                                ),
                                productTrackingBehavior = trackingBehaviour,
                                imageLoader = imageLoaderWithCoil,
                            ).also { productsAdapter = it }
                        )
                        // The price note row follows the products; onSuccess and onError add or
                        // clear its single item.
                        add(
                            SingleTypeAdapter.create({ GeneralPriceNoteForMultipleProductsView(it) }, false)
                                .also { mGeneralPriceNoteAdapter = it }
                        )
                    }
                )
                adapter = mContentAdapter

                // Built first for zero products; onSuccess replaces it once the product count is
                // known.
                val spanSizeLookup =
                    SearchHelper.createSpanSizeLookup(mContentAdapter.countItemsBeforeProducts(), 0)

                // A two-column grid; the span lookup decides how many columns each row takes.
                layoutManager =
                    GridLayoutManager(context, 2).apply {
                        this.spanSizeLookup = spanSizeLookup
                    }

                val gridLayoutManager = mBinding.rvSearchResultProducts.layoutManager as GridLayoutManager
                val spanCount = gridLayoutManager.spanCount

                // The first argument is three rows' worth of items, six for the two-column grid.
                // loadNextPage returning true pauses the scroller; false, or null from getOrNull,
                // counts as the end of the list.
                mEndlessScroller =
                    EndlessScroller(spanCount * 3, gridLayoutManager) {
                        // A started page request pauses until its result releases loading.
                        when (productSearchViewModel.resultMediator.loadNextPage().getOrNull()) {
                            true -> EndlessScroller.AfterLoadStarted.PAUSE
                            else -> EndlessScroller.AfterLoadStarted.END_REACHED
                        }
                    }
                addOnScrollListener(mEndlessScroller)
                // A new list has no FAB toggle listener attached yet.
                toggleScrollListener = null
            }

            // createAdapter runs on each view creation, so a recreated view gets new adapters and
            // a new scroller while the fragment keeps its view models.
            createAdapter()
        }

        // init ui for given search argument
        with(mBinding) {
            toolbar.apply {
                // Uses the search option's own title, falling back to the shopping navigation
                // title.
                title = searchOption.title ?: getString(R.string.navigation_shopping)
                setNavigationOnClickListener { findNavController().navigateUp() }
                if (!args.hideNavigationIcons) {
                    configureToolbar(DefaultMenuConfigurator.createFull())
                }
            }

            // The list takes the bottom inset as padding so its last rows can scroll clear of the
            // system bars.
            root.setInsetsListener { insets ->
                rvSearchResultProducts.updatePadding(bottom = insets.bottom)
            }

            productSearchViewModel.apply {
                // Observation is tied to the view lifecycle and starts before the search is
                // applied.
                uiStateLiveData.observeState(viewLifecycleOwner, this@ProductSearchResultFragment)
                applySearchOption(
                    option = args.searchOption,
                    withSearch = true,
                )
            }

            FragmentResultMediator.setResultListener(
                this@ProductSearchResultFragment,
                ProductsFilterDialogFragment.ProductsFilterChangeMediator,
            ) { filter ->
                // The dialog hands the filtered result: it becomes this screen's result.
                productSearchViewModel.resultMediator.updateSearchResult(filter)
            }

            // A variant chosen in the variant selection screen opens that variant's details,
            // without the click tracking openProductDetails does.
            FragmentResultMediator.setResultListener(
                this@ProductSearchResultFragment,
                ProductVariantSelectionFragment.VariantSelection,
            ) { selection ->
                openVariant(selection)
            }

            bannerSliderViewModel.run {
                // Any non-success state clears the banners.
                state.observe(viewLifecycleOwner) { bannerSliderState ->
                    if (bannerSliderState is UiState.Success) {
                        // The whole success data becomes the banner adapter's single item.
                        bannerSliderAdapter.items = listOf(bannerSliderState.data)
                    } else {
                        bannerSliderAdapter.items = listOf()
                    }
                }
                // Banners are loaded only for category searches; for other options nothing is
                // requested here.
                val category = searchOption as? SearchOption.Category
                if(category!=null) {
                    bannerSliderViewModel.load(category.category.bannerSlider, Content.Category.SHOPPING)
                }
            }
        }
    }

    // Lazy because it reads injected fields: a plain initializer would run at construction, before
    // Hilt fills tracking and userProfileRepository.
    private val trackingBehaviour: ProductSearchTrackingBehaviour by lazy {
        ProductSearchTrackingBehaviour(SearchContext.SEARCH, tracking, userProfileRepository)
    }

    /** A product row (or its flag) opens the product's details. */
    private fun openProductDetails(product: ProductUiModel) {
        // The click is tracked with an empty TrackingContext before navigating by EAN, with the
        // product URL built from the same EAN.
        trackingBehaviour.trackProductListClick(product, TrackingContext())
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateSafely(
            MainNavDirections.toProductDetails(product.ean, BloomreachRef.productUrl(product.ean), null, false)
        )
    }

    /** A picked variant opens that variant's product (as the products tab does). */
    private fun openVariant(variant: VariantModel) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateSafely(
            MainNavDirections.toProductDetails(variant.ean, BloomreachRef.productUrl(variant.ean), null, false)
        )
    }

    companion object {
        /**
         * Key under which the banner position bundle is stored in the saved instance state.
         */
        private const val BANNER_POSITION = "banner_position_bundle"
    }
}
