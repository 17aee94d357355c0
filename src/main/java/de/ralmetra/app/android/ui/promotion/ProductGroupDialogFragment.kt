/*
 * Shows the products for a list of EANs from the navigation arguments in a full-width bottom
 * sheet, as a product slider. On view creation it subscribes to the view model's UI state and
 * starts an EAN-list search. Each result goes through onSuccess, which fills the slider, handles
 * the add-to-cart, shopping-list and biocide-alert events, and then ends loading with a height
 * animation. A failure sends ErrorOccurred back to the caller and closes the sheet. Adapter
 * callbacks open product details or add to the cart through the view model, and slider events are
 * tracked by the inner TrackingBehaviour.
 */
package de.ralmetra.app.android.ui.promotion

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProductGroupBinding
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.product.ProductsAdapter
import de.ralmetra.app.android.ui.search.ProductSearchResultViewModel
import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.search.SearchResultItem
import de.ralmetra.tracking.bloomreach.BloomreachRef
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.handleDataEvent
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.trackAddToCartFromRetailMedia
import de.ralmetra.tracking.trackCartAdd
import de.ralmetra.tracking.trackProductAdClick
import de.ralmetra.tracking.trackProductAdImpression
import de.ralmetra.tracking.trackWishlistItemAdded
import de.ralmetra.tracking.trackWishlistItemRemoved
import javax.inject.Inject

/**
 * A dialog showing the products of a product group.
 */
@AndroidEntryPoint
class ProductGroupDialogFragment :
    Hilt_ProductGroupDialogFragment(),
    UiStateObserver<SearchResultItem, Unit> {

    private val viewModel: ProductSearchResultViewModel by viewModels()

    private val args: ProductGroupDialogFragmentArgs by navArgs()

    /**
     * Set to true once handleDataEvent reports that the biocide alert was handled, so later state
     * updates on this instance skip the alert.
     */
    private var dialogShown = false

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onViewCreated hands the
     * adapter to the slider. It is therefore created once per fragment instance and reused if the
     * view is recreated.
     */
    private lateinit var mProductsAdapter: ProductsAdapter

    private val mBinding: FragmentProductGroupBinding by viewBinding(
        FragmentProductGroupBinding::bind
    ) { }

    /**
     * Lazy, so it is built on first use, when the injected fields it reads are already set. The
     * adapter and the slider share this one instance, so all their events carry the source
     * "product_group".
     */
    private val trackingBehaviour: TrackingBehaviour by lazy {
        TrackingBehaviour(
            "product_group"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProductsAdapter = ProductsAdapter(
            // A product row (or its flag) opens the product's details; a cart button or amount
            // change adds the amount through the view model's search mediator.
            ::openProductDetails,
            { product, amount -> viewModel.searchProduct(product, amount) {} },
            { product, _, _ -> openProductDetails(product) },
            CouponDisruptorNavigationBehavior.ALWAYS_PRODUCT_DETAILS,
            ProductsAdapter.DisplayOptions(
                false,
                true,
                true
            ),
            trackingBehaviour,
            imageLoaderWithCoil
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(mBinding) {
            productSlider.trackingBehaviour = trackingBehaviour
            productSlider.setAdapter(mProductsAdapter)
            productSlider.setOnClickShowAllListener {
                openProductSearch()
            }

            // Runs once the dialog window is shown, because the bottom sheet container can only be
            // found in the dialog then. Expanded state with skipCollapsed set means the sheet
            // never rests at a peek height. isFitToContents false lets it open to full height, and
            // maxWidth is set to the display width so the sheet may span it.
            dialog?.setOnShowListener { dialog ->
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isFitToContents = false
                    behavior.skipCollapsed = true
                    behavior.maxWidth = resources.displayMetrics.widthPixels
                }
            }
        }

        with(viewModel) {
            // Passes this fragment as the UiStateObserver, so state changes reach onSuccess,
            // onError and onLoadingChanged only while the view lifecycle is active.
            uiStateLiveData.observeState(
                viewLifecycleOwner,
                this@ProductGroupDialogFragment
            )
            // Starts the search for exactly the EANs passed in the arguments, labelled with the
            // accessibility string rather than the visible title used in openProductSearch.
            updateSearchOption(
                SearchOption.EanList(
                    args.productEanList.toList(),
                    getString(R.string.accessibility_search_result_products)
                ),
                true
            )
        }
    }

    override fun onSuccess(data: SearchResultItem) {
        // The product search of this dialog only gives product results.
        data as SearchResultItem.Products
        with(mBinding) {
            val products = data.result.products

            // In shopping maintenance the slider gets a single maintenance item instead of the
            // products, and the card below is hidden.
            val productItems = if (data.isShoppingMaintenanceActive) {
                listOf(ProductUiModelListItem.Maintenance)
            } else {
                ProductUiModelListItem.Product.toListItems(products)
            }

            // The slider header gets the server's total result count, which can be larger than the
            // number of items in this list, together with a fixed title.
            val displayModel = SimpleProductSliderDisplayModel(
                data.result.totalResults,
                "Products",
                productItems
            )
            viewProductsSliderCard.visibility = if (data.isShoppingMaintenanceActive) {
                View.GONE
            } else {
                View.VISIBLE
            }
            productSlider.updateDisplayModel(displayModel)

            // The view model's consume method is passed in so the event is cleared after handling
            // and is not handled again on the next state emission. The trailing lambda closes the
            // dialog when the helper invokes it.
            SearchHelper.handleAddToCartEvent(
                data.addToCartEvent,
                this@ProductGroupDialogFragment,
                AnchorView.None,
                viewModel::consumeAddToCartEvent
            ) {
                dismiss()
            }

            SearchHelper.handleToggleOnShoppingListEvent(
                data.toggleShoppingListStateEvent,
                this@ProductGroupDialogFragment,
                AnchorView.None,
                viewModel::consumeToggleShoppingListStateEvent
            ) {
                dismiss()
            }

            // Any return value other than true leaves dialogShown false, so the alert is tried
            // again on the next success.
            if (!dialogShown) {
                dialogShown = handleDataEvent(
                    mBinding.context,
                    data.biocideAlertEvent
                ) {
                    dismiss()
                }
            }
        }
        // Called after the slider has its data, so the measurement in setLoading sees the filled
        // list.
        setLoading(false)
    }

    override fun onLoadingChanged(loading: Boolean) {
        setLoading(!loading)
    }

    /**
     * The result is sent before dismiss so it goes out while the fragment is still attached, and a
     * listener registered under the same key receives it.
     */
    override fun onError(error: Unit?) {
        setLoading(false)

        ErrorOccurred.sendResult(
            this,
            Unit
        )

        dismiss()
    }

    /**
     * With true, the loading view spins and the slider is hidden. With false there are three
     * cases: if both views are visible, only the loading view is hidden; if only the loading view
     * is visible, the slider grows in with an animation; if the loading view is not visible, the
     * slider is simply shown.
     */
    private fun setLoading(loading: Boolean) {
        mBinding.apply {
            if (loading) {
                loadingView.setLoading(true)
                productSlider.visibility = View.GONE
            } else {
                if (loadingView.visibility == View.VISIBLE) {
                    if (productSlider.visibility == View.VISIBLE) {
                        loadingView.visibility = View.GONE
                        return
                    }
                    // Grow the slider from the loading view's height to its own measured height
                    productSlider.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            root.resources.displayMetrics.widthPixels,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Example: a loading view 200 px high and a slider measuring 480 px make the
                    // slider height go from 200 to 480 over 300 ms, easing in and out.
                    val animator = ValueAnimator.ofInt(
                        loadingView.layoutParams.height,
                        productSlider.measuredHeight
                    )
                    animator.duration = 300L
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.addUpdateListener {
                        productSlider.updateLayoutParams { height = it.animatedValue as Int }
                    }
                    // The starting height is set before the slider becomes visible, so no frame
                    // shows it at its full height before the animation begins.
                    productSlider.updateLayoutParams { height = loadingView.layoutParams.height }
                    productSlider.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    animator.start()
                    return
                }
                productSlider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the full search result screen for the same EAN list with the catalog search context.
     * The visible title string is used here, and the destination's navigation icons are hidden.
     */
    fun openProductSearch() {
        val searchTerm = SearchOption.EanList(
            args.productEanList.toList(),
            getString(R.string.search_result_products_title)
        )

        val searchContext = SearchContext.CATALOG

        NavHostFragment.findNavController(this).navigate(
            ProductGroupDialogFragmentDirections.toProductSearchResult(
                searchTerm,
                searchContext
            ).setHideNavigationIcons(true)
        )
    }

    /**
     * Passes the product's EAN, its Bloomreach product URL and its tracking token, so the details
     * screen gets the same product reference and retail-media token the slider had.
     */
    private fun openProductDetails(product: ProductUiModel) {
        NavHostFragment.findNavController(this).navigateSafely(
            MainNavDirections.toProductDetails(product.ean, BloomreachRef.productUrl(product.ean), product.trackingToken, false),
        )
    }

    /**
     * An inner class, so its methods read the fragment's injected tracking and
     * userProfileRepository. The builder lambdas attach source to each event they build.
     */
    inner class TrackingBehaviour(
        val source: String
    ) : ProductSliderTrackingBehavior {
        override fun trackProductViewed(product: ProductTrackable) {
            tracking.trackProductAdClick(product)
        }

        override fun trackProductWithStore(
            product: ProductTrackable,
            context: TrackingContext
        ) {
            // This is null when there is no user profile or no selected store. It is passed
            // through as is.
            val storeId = userProfileRepository.userProfile.value?.store?.id?.value

            val tracking = tracking
            tracking.track(
                buildProductEvent("catalog_shoppingItemRemoved", product) { source }
            )
            tracking.trackWishlistItemRemoved(
                product.ean,
                storeId
            )
        }

        /**
         * Sends the catalog add-to-cart event, the Adjust token, the Bloomreach add-to-cart event
         * and the cart-add event. A retail-media add-to-cart is also sent, but only when the item
         * has a tracking token.
         */
        override fun trackAddToCart(
            trackable: CartModificationTrackable,
            context: TrackingContext
        ) {
            val tracking = tracking
            tracking.track(
                buildProductEvent("catalog_addToCart", trackable) { source }
            )
            tracking.trackAdjustToken(AdjustToken.CatalogAddToCart)
            tracking.track(BloomreachEvent.AddToCart(trackable))
            tracking.trackCartAdd(trackable, true)

            trackable.trackingToken?.also {
                tracking.trackAddToCartFromRetailMedia(it, trackable.ean)
            }
        }

        /**
         * No events are sent when the slider's products are seen or shown, or on a reset.
         */
        override fun trackProductListView(
            product: ProductTrackable,
            context: TrackingContext
        ) {
        }

        override fun onProductShown(trackable: ProductTrackable?) {
        }

        override fun onTrackingReset() {
        }

        // The dialog's show-all opens the product search; no event is sent for it.
        override fun onShowAllClicked() {
        }

        override fun trackAddToWishlist(
            product: ProductTrackable,
            context: TrackingContext
        ) {
            // As in trackProductWithStore, the store id is null when no profile or store is set.
            val storeId = userProfileRepository.userProfile.value?.store?.id?.value

            val tracking = tracking
            // Sends the catalog shopping-item event and the Adjust token, then the wishlist
            // addition with the EAN and the possibly null store id.
            tracking.track(
                buildProductEvent("catalog_shoppingItemAdded", product) { source }
            )
            tracking.trackAdjustToken(AdjustToken.CatalogShoppingItemAdded)
            tracking.trackWishlistItemAdded(product.ean, storeId)
        }

        override fun trackProductListClick(
            product: ProductTrackable,
            context: TrackingContext
        ) {
            // The product becomes the payload of the catalog product-selected event through the
            // builder lambda.
            tracking.track(buildEvent("catalog_productSelected") { product })
        }

        override fun trackProductRemoved(product: ProductTrackable) {
            tracking.trackProductAdImpression(product)
        }
    }

    /**
     * Carries no data: the result only signals that the search failed. The key string must match
     * the one the listener registers with. toBundle writes an empty bundle, and fromBundle ignores
     * its bundle.
     */
    object ErrorOccurred :
        FragmentResultMediator<Unit>("PromotionGroupDialogErrorOccurred") {

        override fun toBundle(value: Unit) = Bundle(0)

        override fun fromBundle(bundle: Bundle) = Unit
    }
}
