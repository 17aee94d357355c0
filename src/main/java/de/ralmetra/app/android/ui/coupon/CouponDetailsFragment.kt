/*
 * Shows a coupon's detail screen. On view creation it builds a CouponDetailsView from the view
 * model, the view binding, tracking and injected services, then sets up the toolbar, a product
 * slider, a heart button and link text, and finally subscribes CouponDetailsView to the view
 * model's UI state and data events. The slider and its adapter share one tracking behavior object,
 * which turns slider actions into named cds_products events, Adjust tokens and Bloomreach, cart
 * and wishlist tracking calls. Tapping a row or its flag navigates to product details using the
 * product's EAN, Bloomreach product URL and tracking token.
 */
package de.ralmetra.app.android.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.bloomreach.BloomreachRef
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentCouponDetailsBinding
import de.ralmetra.app.android.databinding.HeartButtonBinding
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.android.ui.product.ProductsAdapter
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.applyLinkTransformation
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.trackAddToCartFromRetailMedia
import de.ralmetra.tracking.trackCartAdd
import de.ralmetra.tracking.trackProductAdImpression
import de.ralmetra.tracking.trackWishlistItemAdded
import de.ralmetra.tracking.trackWishlistItemRemoved
import javax.inject.Inject

/**
 * Presents details of a [Coupon].
 */
@AndroidEntryPoint
class CouponDetailsFragment : Hilt_CouponDetailsFragment() {

    /**
     * Bound from the fragment's root view through the toolbox viewBinding delegate, so it is read
     * only in onViewCreated, once the view exists.
     */
    private val mBinding: FragmentCouponDetailsBinding by viewBinding(FragmentCouponDetailsBinding::bind)

    @Inject
    lateinit var tracking: Tracking

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /**
     * Its newBadgeEnabled flag is passed straight into CouponDetailsView.
     */
    private val navArgs: CouponDetailsFragmentArgs by navArgs()

    /**
     * Fragment-scoped view model. Its uiState and dataEventLiveData drive CouponDetailsView, and
     * the adapter's add-to-cart action calls into it.
     */
    private val viewModel: CouponDetailsViewModel by viewModels()

    /**
     * Built lazily on first use, by which time the injected tracking and userProfileRepository
     * fields are set. The same instance is given to both the slider and its adapter, so both
     * report through these callbacks.
     */
    private val productSliderTrackingBehavior by lazy {
        object : ProductSliderTrackingBehavior {
            // No impression event exists for this screen's slider (Tracking has no product impression).
            override fun onProductShown(trackable: ProductTrackable?) {}
            /**
             * List views and viewed products send no event from this screen.
             */
            override fun trackProductListView(product: ProductTrackable, context: TrackingContext) {}
            override fun trackProductViewed(product: ProductTrackable) {}

            override fun trackAddToCart(
                trackable: CartModificationTrackable,
                context: TrackingContext,
            ) {
                // One add-to-cart sends a named product event, an Adjust token, a Bloomreach
                // AddToCart event and a cart add flagged as sponsored. The retail-media call is
                // made only when the trackable carries a tracking token.
                tracking.run {
                    track(
                        buildProductEvent("cds_products_addToCart", trackable),
                    )
                    trackAdjustToken(AdjustToken.CdsProductsAddToCart)
                    track(BloomreachEvent.AddToCart(trackable))
                    trackCartAdd(trackable, isSponsored = true)
                    trackable.trackingToken?.let { trackAddToCartFromRetailMedia(it, trackable.ean) }
                }
            }

            override fun trackProductWithStore(product: ProductTrackable, context: TrackingContext) {
                val userStoreId = userProfileRepository.userProfile.value?.store?.id
                tracking.run {
                    track(
                        buildProductEvent("cds_products_shoppingItemRemoved", product),
                    )
                    trackWishlistItemRemoved(product.ean, userStoreId?.value)
                }
            }

            override fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext) {
                // Taken from the profile's current value. It is null when there is no profile or
                // no store, and then null is passed on as the store value.
                val userStoreId = userProfileRepository.userProfile.value?.store?.id
                // Sends a named event, an Adjust token and a wishlist-added call carrying the
                // product's EAN and the store id.
                tracking.run {
                    track(
                        buildProductEvent("cds_products_shoppingItemAdded", product),
                    )
                    trackAdjustToken(AdjustToken.CdsProductsShoppingItemAdded)
                    trackWishlistItemAdded(product.ean, userStoreId?.value)
                }
            }

            override fun trackProductRemoved(product: ProductTrackable) {
                tracking.trackProductAdImpression(product)
            }

            override fun trackProductListClick(product: ProductTrackable, context: TrackingContext) {
                tracking.track(
                    buildProductEvent("cds_products_productOpened", product),
                )
            }

            /**
             * The object holds no fields, so there is nothing to reset.
             */
            override fun onTrackingReset() {}

            /**
             * Sends the show-all event with a null payload, because the tap concerns no single
             * product.
             */
            override fun onShowAllClicked() {
                tracking.track(
                    buildEvent("cds_products_showAll", null),
                )
            }
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Read once into a local value so that the setup steps and click lambdas below use this
        // binding instance.
        val binding = mBinding

        val couponDetailsView = CouponDetailsView(
            viewModel,
            binding,
            tracking,
            productSliderTrackingBehavior,
            timeProvider,
            imageLoaderWithCoil,
            navArgs.newBadgeEnabled,
        )

        // Set only while the fragment is attached to an activity. Otherwise CouponDetailsView
        // keeps whatever screen size it already holds.
        activity?.let { couponDetailsView.screenSize = ViewUtils.getScreenSize(it) }

        with(binding.run { toolbarLayout.toolbar }) {
            applyRespectWithDefaults()
            setTitle(R.string.coupon_hint_letter)
            // Up navigation goes through the root view's nav controller and not the fragment's.
            setNavigationOnClickListener { binding.root.findNavController().navigateUp() }
            configureToolbar()
        }

        with(binding.productSlider) {
            // This is the same behavior object that is passed to the adapter as
            // productTrackingBehavior, so slider-level and row-level events share one handler.
            trackingBehaviour = productSliderTrackingBehavior
            setAdapter(
                ProductsAdapter(
                    // A product row (or its flag) opens the product's details.
                    onItemClick = ::openProductDetails,
                    onAddToCartClick = { product, amount -> viewModel.searchProduct(product, amount) {} },
                    onFlagClick = { product, _, _ -> openProductDetails(product) },
                    couponDisruptorNavigationBehavior = CouponDisruptorNavigationBehavior.NONE,
                    displayOptions = ProductsAdapter.DisplayOptions(
                        showVariantSelection = false,
                        showSmallMaintenance = true,
                        showCouponDisruptor = false,
                    ),
                    productTrackingBehavior = productSliderTrackingBehavior,
                    imageLoader = imageLoaderWithCoil,
                ),
            )
        }

        // Binds the included heart-button layout. Clicks are throttled so that rapid repeated taps
        // are not all forwarded to CouponDetailsView.
        val heartButtonBinding = HeartButtonBinding.bind(binding.favoriteCapsuleButton)
        heartButtonBinding.button.setThrottledClickListener {
            couponDetailsView.onFavoriteClicked(heartButtonBinding)
        }
        // Handed to CouponDetailsView so that its state updates can also refresh the heart button.
        couponDetailsView.heartButtonBinding = heartButtonBinding

        // Runs the shared link transformation on this text, and on the slider title below.
        binding.negativeReactivationPrice.applyLinkTransformation()

        binding.productSliderTitle.applyLinkTransformation()

        // Observation is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // even if the fragment itself stays alive.
        viewModel.uiState.observeState(viewLifecycleOwner, couponDetailsView)

        // One-off data events go to CouponDetailsView.handleDataEvent, separately from the
        // continuous UI state.
        viewModel.dataEventLiveData.observe(viewLifecycleOwner) { couponDetailsView.handleDataEvent(it) }
    }

    /**
     * Used by both row clicks and flag clicks. It navigates with navigateSafely and passes the
     * product's EAN, its Bloomreach product URL, its tracking token and false.
     */
    private fun openProductDetails(product: ProductUiModel) {
        findNavController().navigateSafely(
            MainNavDirections.toProductDetails(product.ean, BloomreachRef.productUrl(product.ean), product.trackingToken, false),
        )
    }
}
