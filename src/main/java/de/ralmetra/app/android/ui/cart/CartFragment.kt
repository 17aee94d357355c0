/*
 * Renders the shopping cart from a CartViewModel state stream, switching the content layout
 * between a loading view, an error placeholder, a maintenance overlay, an empty-cart overlay and a
 * list of rows. onViewCreated subscribes to the UI state, update events and checkout error
 * messages. onResume starts a fresh load, whose outcome arrives in onSuccess or onError. onSuccess
 * flattens a filled cart into one adapter list and records each entry's position by EAN. It then
 * handles the one-shot scroll and not-calculated events and consumes each one through the view
 * model. Adapter callbacks send voucher and entry edits straight back to the view model.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCartBinding
import de.ralmetra.app.android.domain.cart.GetCart
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.runOnMainThread
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Passing itself to observeState makes the fragment receive the state stream through onSuccess,
 * onLoadingChanged and onError.
 */
@AndroidEntryPoint
class CartFragment
    : Hilt_CartFragment(), UiStateObserver<CartUiModel, GetCart.Failure> {

    @Inject
    lateinit var navigationController: MainNavigationController

    @Inject
    lateinit var tracking: Tracking

    @Inject
    internal lateinit var systemTimeProvider: SystemTimeProvider

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    val viewModel: CartViewModel by viewModels()
    // Built lazily, so injected fields and the view model are ready by the first access during
    // binding. The bound references route each row action to the view model, and the checkout row
    // to navigateToCheckout.
    private val mAdapter: CartAdapter by lazy {
        CartAdapter(
            navigationController,
            tracking,
            systemTimeProvider,
            viewModel::onRedeemVoucher,
            viewModel::onRemoveVoucher,
            viewModel::onRemoveVoucherInput,
            viewModel::onDeleteEntry,
            viewModel::onUpdateEntry,
            ::navigateToCheckout,
            imageLoader,
        )
    }

    // The initializer runs when the binding is created and attaches the layout manager, adapter
    // and animator. It also stores the layout manager in the layoutManager field read by the
    // scroll listener, so that field exists only after mBinding is first accessed.
    internal val mBinding: FragmentCartBinding by viewBinding(FragmentCartBinding::bind) { binding ->
        with(binding) {
            cartList.layoutManager = LinearLayoutManager(context).also {
                layoutManager = it
            }
            cartList.adapter = mAdapter
            cartList.itemAnimator = ShippingInformationItemAnimator()
        }
    }

    // Maps an entry's EAN string to its adapter position in the current list. It is null while
    // loading, after an error and for an empty cart, and scroll requests find nothing then.
    private var entryPositions: Map<String, Int>? = null
    lateinit var layoutManager: LinearLayoutManager

    override fun onSuccess(data: CartUiModel) = with(mBinding) {
        val cartCounter = data.cartCounter
        // Example: with a counter of 3 the title is the with-amount string filled with 3; with 0
        // it is the plain title.
        cartToolbar.title.text = if (cartCounter.value > 0) {
            context.getString(R.string.shopping_bag_title_with_amount, cartCounter.value)
        } else {
            context.getString(R.string.shopping_bag_title_without_amount)
        }

        when (data) {
            is CartUiModel.Empty -> {
                mAdapter.items = emptyList()
                entryPositions = null

                val fallback = EmptyCartFallback(requireContext()).apply {
                    bind(
                        vouchers = data.vouchers,
                        isAnonymousUser = data.isAnonymousUser,
                        onLoginClick = ::startLoginActivity,
                        onRedeemVoucherClick = viewModel::onRedeemVoucher,
                        onRemoveVoucherClick = viewModel::onRemoveVoucher,
                        onGoToShopping = ::discoverProducts
                    )
                }

                cartContentLayout.showOverlay(fallback)
            }

            is CartUiModel.Filled -> {
                // A calculated cart lists entries, shipping info, server messages, the
                // invalid-coupon row, vouchers, summary and payment methods in that order. An
                // uncalculated cart lists only entries, server messages and the summary.
                val items = if (data.isCalculated) {
                    data.listItems +
                        (listOf(data.shippingInfo) +
                            (data.serverMessages + listOf(data.cartCouponInvalidUiModel))) +
                        data.vouchers +
                        data.summary +
                        data.paymentMethods
                } else {
                    data.listItems +
                        data.serverMessages +
                        data.summary
                }
                mAdapter.items = items

                // Example: four entries and one server message in an uncalculated cart put the
                // summary at index 5. The result is -1 if no row is a SummaryModel.
                val summaryIndex = items.indexOfFirst {
                    it is CartUiModel.CartListItem.SummaryModel
                }

                cartList.apply {
                    // Drops the listener from the previous emission, so listeners holding an old
                    // summaryIndex do not pile up.
                    clearOnScrollListeners()
                    // Shows the sticky footer while the summary row is not yet completely visible.
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val lastVisibleItem =
                                this@CartFragment.layoutManager.findLastCompletelyVisibleItemPosition()
                            // Example: with summaryIndex 7, a last fully visible position of 4
                            // shows the footer. Positions of 7 or more hide it, and so do 0 and -1
                            // (none fully visible).
                            cartStickyFooter.isVisible =
                                lastVisibleItem > 0 && lastVisibleItem < summaryIndex
                        }
                    })
                }

                shippingInformationText.isVisible = data.isCalculated
                cartSummary.isVisible = data.isCalculated

                // Free delivery takes precedence over store pickup; carts with neither get the
                // home-delivery-only text.
                shippingInformationText.text = context.getString(
                    when {
                        data.summary.isHomeDeliveryFree || data.summary.deliveryCost is CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Free -> R.string.checkout_summary_shipping_info_free_shipping
                        data.summary.isStorePickupPossible -> R.string.checkout_summary_shipping_info_home_delivery_pickup_possible
                        else -> R.string.checkout_summary_shipping_info_home_delivery_only
                    }
                )

                shippingInformationText.applyLinkActions(
                    TextLinkAction(
                        { context: Context -> context.getString(R.string.checkout_shipping_terms) },
                        null,
                        // The shipping terms open as the shop's shipping info page (CartSwitchFunction kind 3).
                        { view: View -> CartSwitchFunction(3).invoke(view) }
                    )
                )
                cartSummary.setRowContent(
                    R.style.TextAppearance_Cart_SummaryTotal,
                    cartSummary.context.getString(R.string.cart_summary_total_price_vat),
                    data.summary.total
                )

                // Only CartEntryModel rows contribute. Example: entries at 0 and 1 give {ean0 to
                // 0, ean1 to 1}. With a repeated EAN, associate keeps the later index.
                entryPositions = items
                    .mapIndexed { index, cartListItem ->
                        when (cartListItem) {
                            is CartUiModel.CartListItem.CartEntryModel -> cartListItem.ean to index
                            else -> null
                        }
                    }.filterNotNull()
                    .associate { it }

                // Runs after entryPositions is rebuilt, so a scroll request resolves against the
                // new list.
                handleScrollToProductPosition(data.scrollToProductEvent)
                handleIsNotCalculated(data.isNotCalculatedEvent)

                // The listener is replaced on each emission, so a click submits the latest cart
                // data.
                cartButtonCheckout.setThrottledClickListener {
                    viewModel.clickCheckout(data)
                }
                cartContentLayout.showContent()
            }
        }
    }

    // Passes the view model's consume function together with the scroll action. Nothing scrolls if
    // the EAN is null, not in the map, or the map is null.
    private fun handleScrollToProductPosition(event: StateEvent.DataEvent<ProductEan>) {
        StateEvent.handleTriggeredWithData(event, viewModel::consumeScrollToProductEvent) { ean ->
            entryPositions
                ?.let { positions -> ean?.let { positions[it.value] } }
                ?.let { mBinding.cartList.scrollToPosition(it) }
        }
    }

    // Only a Triggered event shows the snackbar, and it is then consumed through the view model.
    private fun handleIsNotCalculated(event: StateEvent.SimpleEvent) {
        if (event is StateEvent.SimpleEvent.Triggered) {
            runOnMainThread {
                Snackbar.make(requireView(), R.string.cart_not_calculated, Snackbar.LENGTH_LONG).show()
            }
            viewModel.consumeIsNotCalculatedEvent()
        }
    }

    private fun handleUpdateCartEntryEvent(event: StateEvent.DataEvent<UpdateCartEntryResult>) {
        // Only a failed update shows an error; updates and deletions need no UI work here.
        StateEvent.handleTriggeredWithData(event, viewModel::consumeUpdateCartEntryEvent) { result ->
            if (result == UpdateCartEntryResult.FAILURE) {
                ErrorHandler.showSnackbar(mBinding.root, AnchorView.WalletFab)
            }
        }
    }

    // A null message shows nothing, but the "errorMessage" entry is removed from the saved state
    // handle either way.
    private fun handleCheckoutErrorEvent(message: HumanReadableMessage?) {
        val text: CharSequence? = message
        runOnMainThread {
            text?.let {
                Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
            }
        }
        viewModel.savedStateHandle.remove<CharSequence>("errorMessage")
    }

    private fun startLoginActivity() {
        context?.startActivity(LoginActivity.createIntent(requireContext(), false))
    }

    private fun discoverProducts() {
        findNavController().navigateSafely(MainNavDirections.ToShopping())
    }

    internal fun navigateToCheckout() {
        findNavController().navigateSafely(CartFragmentDirections.ToCheckout())
    }

    // Reloading on every resume refreshes the cart whenever the fragment comes back to the
    // foreground.
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiState.observeState(viewLifecycleOwner, this)
        viewModel.updateEvent.observe(viewLifecycleOwner, ::handleUpdateCartEntryEvent)
        viewModel.checkoutErrorEventState.observe(viewLifecycleOwner, ::handleCheckoutErrorEvent)

        // The layout's retry action repeats the same load used on resume.
        mBinding.cartContentLayout.onRetryListener = { viewModel.load() }
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (!loading) {
            mBinding.cartContentLayout.showLoading()
        }
        entryPositions = null
    }

    // Maintenance gets an overlay whose navigation leads to shopping; any other failure, including
    // null, gets the generic placeholder. Positions are cleared because the list no longer
    // reflects a loaded cart.
    override fun onError(error: GetCart.Failure?) {
        if (error is GetCart.Failure.ShoppingMaintenanceActive) {
            mBinding.cartContentLayout.showOverlay(
                ShoppingMaintenanceView(requireContext()).apply {
                    navigationListener = {
                        findNavController().navigate(MainNavDirections.ToShopping())
                    }
                }
            )
        } else {
            mBinding.cartContentLayout.showErrorPlaceholder()
        }
        entryPositions = null
    }
}
