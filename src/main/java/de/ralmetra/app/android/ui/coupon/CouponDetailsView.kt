/*
 * Binds the coupon details screen state to its views. Each successful state loads the product
 * image sized to the screen width and fills the texts, validity, hint, heart button, badges and
 * product slider. It then hands the state's one-shot events (shopping list toggle, add to cart,
 * biocide alert, wallet toggle failure) to helpers that consume them through the view model.
 * heartButtonBinding must be assigned before the first state arrives, and screenSize should be;
 * dialogShown and trackingSent carry state from one onSuccess to the next. An error shows a
 * general message and leaves the screen.
 */
package de.ralmetra.app.android.ui.coupon

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCouponDetailsBinding
import de.ralmetra.app.android.databinding.HeartButtonBinding
import de.ralmetra.app.android.ui.main.ShowProfileEvent
import de.ralmetra.app.android.ui.promotion.SimpleProductSliderDisplayModel
import de.ralmetra.app.android.ui.search.SearchHelper
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.handleDataEvent
import de.ralmetra.app.android.ui.shared.view.setButtonLoading
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.android.ui.view.string
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.compat.CouponModelCompatUtil
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.formatDate
import de.ralmetra.tracking.models.validatedEan
import de.ralmetra.tracking.models.validatedId

/**
 * showNewBadge is only one of three conditions for the new badge; the coupon must also be new and
 * not yet seen.
 */
class CouponDetailsView(
    val viewModel: CouponDetailsViewModel,
    val binding: FragmentCouponDetailsBinding,
    val tracking: Tracking,
    private val productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    private val timeProvider: TimeProvider,
    private val imageLoader: ImageLoaderWithCoil,
    private val showNewBadge: Boolean
) : UiStateObserver<CouponDetailsViewModel.CouponDetails, Unit> {

    @JvmField
    internal var dialogShown = false
    /**
     * This is read in onSuccess and for the FAILURE wallet result, so it must be assigned before
     * either runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var heartButtonBinding: HeartButtonBinding
    /**
     * Nothing here resets this flag, so the open events are sent once per instance of this class.
     */
    private var trackingSent = false

    /**
     * While this is null, the image request gets a width of 0.
     */
    var screenSize: ViewUtils.ScreenSize? = null

    override fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) {
            binding.addToCartLayout.addToCartButton.isLoading = true
        }
    }

    override fun onSuccess(item: CouponDetailsViewModel.CouponDetails) {
        with(item) {
            val coupon: CouponDisplayModel = item.coupon
            // Example: on a screen 1080 px wide the image is requested at 1080; with screenSize
            // unset it is requested at 0.
            val screenWidth = screenSize?.widthPixels ?: 0
            imageLoader.builderForUrlSized(coupon.productImageUrl, screenWidth)
                .apply {
                    // The same placeholder is shown while the image loads and when loading fails.
                    placeholderRes = R.drawable.product_placeholder
                    errorRes = R.drawable.product_placeholder
                }
                .into(binding.productImage)

            binding.run {
                brandAndTitle.text = CouponModelCompatUtil.joinNonEmpty(coupon.brandName, coupon.title)
                subtitle.bindText(coupon.subtitle)
                legalNote.text = coupon.legalNote
                description.bindText(coupon.description)

                rebateExplanation.apply {
                    val rebateExplanationText: String? = coupon.rebateExplanation

                    // TextUtils.isEmpty treats null and an empty string alike, so both hide the
                    // view with GONE.
                    if (!TextUtils.isEmpty(rebateExplanationText)) {
                        visibility = View.VISIBLE
                        text = rebateExplanationText
                    } else {
                        visibility = View.GONE
                    }
                }

                CouponsDisplayController.updateValidityText(
                    context,
                    validityText,
                    coupon,
                    false,
                    true,
                    timeProvider
                )

                // Every state clears the button's loading indicator and rebinds the button to the
                // coupon's current wallet state.
                heartButtonBinding.button.let { button ->
                    button.setButtonLoading(false)
                    button.bindCouponToButton(
                        coupon,
                        heartButtonBinding.icon,
                        timeProvider
                    )
                    button.gravity = Gravity.CENTER
                }

                // A null alt label is bound as an empty string.
                altLabel.bindText(item.altLabel ?: "")

                CouponsDisplayController.applyHint(
                    coupon,
                    hintContainer,
                    hintText,
                    hintIcon,
                    context,
                    false,
                    false
                )

                // showButton, products and totalProductCount are read from item through
                // with(item).
                showButtonContainer.visibility = if (showButton) View.VISIBLE else View.GONE

                // Shown for biocide coupons, else as the model's absent visibility (as the coupon
                // rows do).
                biocideInfo.visibility = if (coupon.isBiocide) View.VISIBLE else coupon.biocideAbsentVisibility.intValue
                // Example: with showNewBadge true, a new coupon that has already been seen still
                // hides the badge.
                newBadge.updateVisibility(showNewBadge && coupon.isNew && !coupon.isHasBeenSeen, false)

                // The slider container and its header are always shown or hidden together.
                if (products.isNotEmpty()) {
                    val displayModel = SimpleProductSliderDisplayModel(
                        totalResultCount = totalProductCount,
                        title = string(R.string.coupon_details_product_slider_header),
                        items = products
                    )
                    productSlider.updateDisplayModel(displayModel)

                    productSliderContainer.visibility = View.VISIBLE
                    productSliderHeader.visibility = View.VISIBLE
                } else {
                    productSliderContainer.visibility = View.GONE
                    productSliderHeader.visibility = View.GONE
                }

                // Show all opens a product search over the coupon's product EANs
                // (CouponDetailsClickHandler's other type).
                productSlider.setOnClickShowAllListener(CouponDetailsClickHandler(1, item, binding))

                // The content is made visible only after all of the fields above are bound.
                contentLayout.visibility = View.VISIBLE
            }

            // Each helper gets the event, the view-model method that consumes it, and a
            // CouponDetailsEventConsumer built with code 1 or 2 for the snackbar.
            SearchHelper.handleToggleOnShoppingListEvent(
                toggleShoppingListEvent,
                view = binding.root,
                anchorView = AnchorView.WalletFab,
                onComplete = viewModel::consumeToggleShoppingListStateEvent,
                setSnackbar = CouponDetailsEventConsumer(this@CouponDetailsView, 1)
            )

            SearchHelper.handleAddToCartEvent(
                addToCartEvent,
                view = binding.root,
                anchorView = AnchorView.WalletFab,
                onComplete = viewModel::consumeAddToCartEvent,
                setSnackbar = CouponDetailsEventConsumer(this@CouponDetailsView, 2)
            )

            // This calls the imported three-argument handleDataEvent, not the one-Pair member
            // below. While it returns false, each new state offers the event again; once it
            // returns true, the flag stays set.
            if (!dialogShown) {
                dialogShown = handleDataEvent(
                    binding.context,
                    biocideAlertEvent,
                    ConsumeBiocideAlertAction(this@CouponDetailsView, this)
                )
            }

            // The consume method is passed along with the event; a null result is ignored and any
            // other result goes to handleToggleInWalletFailedResult.
            StateEvent.handleTriggeredWithData(
                toggleInWalletFailedEvent,
                viewModel::consumeToggleInWalletFailedEvent,
            ) { result -> result?.let(this@CouponDetailsView::handleToggleInWalletFailedResult) }

            // The opening of the details screen is tracked only once
            if (!trackingSent) {
                // The flag is set before anything is tracked, so it stays set even if a track call
                // throws.
                trackingSent = true

                tracking.track(buildCouponEvent("cds_opened", coupon))

                // Example: a validated EAN of 34 characters is sent as coupon_ean_34, and any
                // other length sends null. base_coupon_id carries the first two characters of the
                // validated id, and valid_until is null when trackableShowTo is null.
                tracking.track(
                    DorsalinTrackingEvent(
                        "view_coupon",
                        mapOf(
                            "coupon_name" to coupon.fullName,
                            "base_coupon_id" to coupon.validatedId().take(2),
                            "base_coupon_ean_13" to CouponEan(coupon.validatedEan()).normalize(),
                            "coupon_ean_34" to coupon.validatedEan().takeIf { it.length == 34 },
                            "valid_until" to coupon.trackableShowTo?.let(::formatDate)
                        )
                    )
                )
            }

            // Clears the add-to-cart button's loading state after each successful bind.
            binding.addToCartLayout.addToCartButton.isLoading = false
        }
    }

    /**
     * The heart button toggles the coupon in the wallet (CouponDetailsClickHandler type 0), showing
     * loading until the next state binds the button again.
     */
    fun onFavoriteClicked(heartButtonBinding: HeartButtonBinding) {
        CouponDetailsClickHandler(0, heartButtonBinding, this).onClick(heartButtonBinding.button)
    }

    /**
     * A wallet toggle result paired with the reloaded coupon, as the view model emits it.
     */
    fun handleDataEvent(event: Pair<Any?, CouponDisplayModel?>) {
        // Builds an event consumer with code 0 for each event and invokes it at once.
        CouponDetailsEventConsumer(this, 0).invoke(event)
    }

    /**
     * Each failure reason gets its own reaction. An exclusive coupon posts a ShowProfileEvent on
     * the default EventBus, the one-per-wallet limit shows a short toast, and a general failure
     * shows a snackbar on the heart button's root, anchored to the wallet FAB.
     */
    private fun handleToggleInWalletFailedResult(result: CouponDetailsViewModel.ToggleInWalletEventFailedResult) {
        when (result) {
            CouponDetailsViewModel.ToggleInWalletEventFailedResult.EXCLUSIVE_COUPON ->
                EventBus.getDefault().post(ShowProfileEvent(0))

            CouponDetailsViewModel.ToggleInWalletEventFailedResult.ONLY_ONE_PER_WALLET ->
                Toast.makeText(
                    binding.context,
                    R.string.coupons_detail_exclusive_moredoses_coupon,
                    Toast.LENGTH_SHORT
                ).show()

            CouponDetailsViewModel.ToggleInWalletEventFailedResult.FAILURE ->
                ErrorHandler.showSnackbar(
                    heartButtonBinding.root,
                    AnchorView.WalletFab
                )
        }
    }

    /**
     * The Unit reason carries no data; any error shows the general message first, then navigates
     * up.
     */
    override fun onError(reason: Unit?) {
        ErrorHandler.showGeneralError(binding.context)
        binding.navController.navigateUp()
    }
}
