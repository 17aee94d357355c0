/*
 * Composes the landing page screen inside a fragment's ComposeView. It reads the fragment's view
 * model, turns its state flows into Compose state, and reacts to one-off event flows with
 * snackbars, dialog state and navigation. It also keeps the toolbar in step with the current UI
 * state, then hands everything to LandingPageScreen. The add-to-cart dialog lives in local
 * remembered state: the add-to-cart event flow sets it and the screen's dismiss callback clears
 * it. Navigation and link handling go through the fragment, while data actions go to the view
 * model.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.ui.compose.collectAsEvents
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter

class LandingPageScreenContent(
    private val fragment: LandingPageFragment,
    private val composeView: ComposeView,
    private val toolbarBinding: FragmentGenericToolbarComposeBinding
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val viewModel = fragment.viewModel
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // these three values hold their last value while the screen is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val loadingProductEans by viewModel.loadingProductEansState.collectAsStateWithLifecycle()
        val accordionStates by viewModel.accordionStatesFlow.collectAsStateWithLifecycle()
        // remember keeps the pending dialog across recompositions, but not across a configuration
        // change or the content leaving composition.
        val addToCartDialogState = remember { mutableStateOf<PageViewModelAdapter.AddToCartEvent.ShowDialog?>(null) }

        // The Unit key runs this once each time the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.setTrackingVisibility(viewState = Resumed)
        }

        // Coupon errors arrive as text and are shown as a snackbar attached to composeView, the
        // view hosting this content.
        viewModel.couponErrorFlow.collectAsEvents(onEach = { text ->
            CovmedSnackbar.Builder.from(text)
                .build()
                .show(composeView)
        })

        viewModel.addToCartFlow.collectAsEvents { event ->
            addToCartDialogState.value = event
        }

        // Each shopping-list event navigates through the fragment's in-app-tab nav controller, and
        // the event type picks the destination.
        viewModel.shoppingListFlow.collectAsEvents { event ->
            when (event) {
                ChangeToCart ->
                    fragment.findNavControllerInAppTab().navigate(
                        directions = MainGraphDirections.mainGraphToCartBottomSheet()
                    )

                ChangeToShoppingList ->
                    fragment.findNavControllerInAppTab().navigate(
                        directions = CartNavGraphDirections.shoppingListFragmentToCartAction()
                    )
            }
        }

        // SideEffect runs after every successful recomposition, so the view-system toolbar and the
        // scroll flag, which live outside Compose, always reflect the latest uiState.
        SideEffect {
            toolbarBinding.run {
                // Any state other than Success forces the side navigation expanded. For Loading or
                // Error the flag is true and the root's nested scrolling is disabled, and once
                // Success arrives both get false. The root cast skips that step when the root is
                // not a NestedScrollCoordinatorLayout.
                val isSideNavigationForcedExpanded = uiState !is LandingPageUiState.Success
                toolbar.setupForDefaultNavigation(
                    forceExpandedState = isSideNavigationForcedExpanded,
                    onExpandedStateForced = {
                        findNavControllerInCustomerTab().navigate(
                            directions = CustomerNavGraphDirections.startFragmentToSideNavigationAction(
                                expand = true,
                                source = "EXPANSION_ANIMATION_SOURCE_TOOLBAR"
                            )
                        )
                    },
                )
                (root as? NestedScrollCoordinatorLayout)?.isNestedScrollingDisabledUntilReExpanded =
                    isSideNavigationForcedExpanded
            }
        }

        // Reading .value on the fragment's lazy holders creates each tracking behavior on first
        // access. The holder numbering differs from the parameter order: third feeds coupons,
        // first banners, second product sliders and fourth accordions.
        LandingPageScreen(
            state = uiState,
            loadingProductEans = loadingProductEans,
            accordionStates = accordionStates,
            systemTimeProvider = fragment.timeProvider,
            retry = viewModel::retryAfterFailure,
            onCouponClick = { coupon -> fragment.openCouponDetails(coupon) },
            onCouponSeen = viewModel::couponWasSeenForFirstTime,
            onCouponToggle = viewModel::toggleCoupon,
            onBannerClosed = viewModel::bannerClosed,
            couponTrackingBehavior = fragment.thirdCallbackLazy.value,
            onBannerUri = fragment::handleBannerUri,
            bannerGalleryTrackingBehavior = fragment.firstCallbackLazy.value,
            productSliderTrackingBehavior = fragment.secondCallbackLazy.value,
            accordionPanelTrackingBehavior = fragment.fourthCallbackLazy.value,
            addToCartDialogState = addToCartDialogState.value,
            onDismissAddToCartDialog = { addToCartDialogState.value = null },
            onProductClick = { product -> fragment.openProductDetails(product) },
            onAddToCart = viewModel::addToCart,
            onAddToShoppingList = viewModel::addToShoppingList,
            onRemoveFromShoppingList = viewModel::removeFromShoppingList,
            onProductVariantSelected = fragment::handleProductVariantSelected,
            onCouponDisruptorSelected = fragment::handleCouponDisruptorSelected,
            onProductSliderAction = { product, position -> fragment.trackProductSliderClick(product, position) },
            onShowAllProducts = fragment::handleShowAllProducts,
            onToggleAccordion = viewModel::toggleAccordionPanel,
            onShowMore = { link -> fragment.openLink(link) },
            onConfirmAddToCart = viewModel::confirmAddToCart
        )
    }
}
