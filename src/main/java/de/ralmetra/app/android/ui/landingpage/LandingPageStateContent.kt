/*
 * Chooses what the landing page shows for a given UI state: an error view with retry, a loading
 * indicator, or the full page content built from the loaded landing page. All callbacks, tracking
 * behaviors, loading EANs, accordion states and the pending add-to-cart dialog come in as
 * constructor values. They are only passed on to LandingPageContent in the success case, while the
 * error case uses just the reason and onRetry. The mode value decides whether that content is
 * placed inside a Surface, done by building a second instance of this class with mode 0.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavDirections

import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.coupon.ui.CouponGalleryTrackingBehavior
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.WatchProducts
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Mode 0 renders the content for [state]; any other mode wraps that content in a [Surface].
 */
class LandingPageStateContent(
    private val state: LandingPageUiState,
    private val onRetry: () -> Unit,
    private val eansWithLoadingCart: ImmutableSet<ProductEan>,
    private val accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    private val onCoupon: (Coupon) -> Unit,
    private val onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    private val onCouponToggle: (Coupon) -> Unit,
    private val couponTrackingBehavior: CouponGalleryTrackingBehavior,
    private val onBannerClosed: (Banner) -> Unit,
    private val onBannerOpened: (Banner) -> Unit,
    private val bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    private val productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    private val accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    private val dialog: PageViewModelAdapter.AddToCartEvent.ShowDialog?,
    private val onDismissBiocideDialog: () -> Unit,
    private val onConfirmBiocideDialog: (PageViewModelAdapter.AddToCartEvent.ShowDialog, ImmutableList<Product.Variant>?) -> Unit,
    private val onProductSelected: (ProductOverview) -> Unit,
    private val onAddToCart: (ProductOverview, Int) -> Unit,
    private val onAddToShoppingList: (ProductOverview) -> Unit,
    private val onRemoveFromShoppingList: (ProductOverview) -> Unit,
    private val onVariantViewSelected: (VariantModel?, List<VariantModel>) -> Unit,
    private val onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    private val onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    private val onShowAllProducts: (String?, List<ProductEan>) -> Unit,
    private val onToggleAccordionPanel: (LandingPageComponent.Accordion.AccordionItem, Boolean) -> Unit,
    private val onNavigate: (NavDirections) -> Unit,
    private val watchProducts: WatchProducts,
    private val mode: Int
) : @Composable () -> Unit {

    // Nothing is remembered here, so each recomposition checks the mode and state branches again
    // from the constructor values.
    @Composable
    override fun invoke() {
        // Example: mode 0 goes straight to the state branch. Mode 1, or any other value including
        // negatives, goes through the Surface branch, which calls back into mode 0 exactly once,
        // so there is never more than one Surface.
        when (mode) {
            0 -> {
                // The smart casts on state below work because it is a private val that cannot
                // change between the check and the use.
                when (state) {
                    is LandingPageUiState.Error -> {
                        // Only the error's reason and the retry callback reach the failure view;
                        // the other constructor values go unused in this case.
                        LandingPageFailure(
                            reason = state.reason,
                            onRetry = onRetry,
                        )
                    }

                    // Loading is matched by equality rather than with is, so it is a single value
                    // carrying no data, and it shows only the design-system Loading indicator.
                    LandingPageUiState.Loading -> {
                        Loading()
                    }

                    is LandingPageUiState.Success -> {
                        // Only the success case draws the page and receives the dialog, the
                        // loading EANs and all interaction callbacks. onRetry is not passed on, so
                        // retry exists only in the error view. Every argument is passed by name,
                        // so renaming a parameter here needs the same change in
                        // LandingPageContent.
                        LandingPageContent(
                            landingPage = state.landingPage,
                            eansWithLoadingCart = eansWithLoadingCart,
                            accordionPanelStateMap = accordionPanelStateMap,
                            onCoupon = onCoupon,
                            onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
                            onCouponToggle = onCouponToggle,
                            couponTrackingBehavior = couponTrackingBehavior,
                            onBannerClosed = onBannerClosed,
                            onBannerOpened = onBannerOpened,
                            bannerTrackingBehavior = bannerTrackingBehavior,
                            productSliderTrackingBehavior = productSliderTrackingBehavior,
                            accordionPanelTrackingBehavior = accordionPanelTrackingBehavior,
                            dialog = dialog,
                            onDismissBiocideDialog = onDismissBiocideDialog,
                            onConfirmBiocideDialog = onConfirmBiocideDialog,
                            onProductSelected = onProductSelected,
                            onAddToCart = onAddToCart,
                            onAddToShoppingList = onAddToShoppingList,
                            onRemoveFromShoppingList = onRemoveFromShoppingList,
                            onVariantViewSelected = onVariantViewSelected,
                            onCouponDisruptorSelected = onCouponDisruptorSelected,
                            onProductFlagSelected = onProductFlagSelected,
                            onShowAllProducts = onShowAllProducts,
                            onToggleAccordionPanel = onToggleAccordionPanel,
                            onNavigate = onNavigate,
                            watchProducts = watchProducts
                        )
                    }
                }
            }
            else -> {
                // The Surface supplies a background and content color from the current Material 3
                // theme around the page content.
                Surface {
                    // The arguments are positional and must stay in constructor order. The final 0
                    // forces the inner instance into the state branch, and the trailing () invokes
                    // it at once within this composable's scope rather than storing it.
                    LandingPageStateContent(
                        state, onRetry, eansWithLoadingCart, accordionPanelStateMap, onCoupon, onCouponWasSeenForFirstTime, onCouponToggle, couponTrackingBehavior, onBannerClosed, onBannerOpened, bannerTrackingBehavior, productSliderTrackingBehavior, accordionPanelTrackingBehavior, dialog, onDismissBiocideDialog, onConfirmBiocideDialog, onProductSelected, onAddToCart, onAddToShoppingList, onRemoveFromShoppingList, onVariantViewSelected, onCouponDisruptorSelected, onProductFlagSelected, onShowAllProducts, onToggleAccordionPanel, onNavigate, watchProducts, 0
                    )()
                }
            }
        }
    }
}
