package de.ralmetra.app.android.ui.landingpage

import android.net.Uri

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Mode 0 renders the content for [uiState]; any other mode wraps that content in a [Surface].
 */
class LandingPageStateContent(
    private val uiState: LandingPageUiState,
    private val onRetry: () -> Unit,
    private val couponIds: ImmutableSet<String>,
    private val cartQuantities: ImmutableMap<String, Int>,
    private val onCouponClick: (Coupon) -> Unit,
    private val onCouponSeen: (String) -> Unit,
    private val onCouponToggle: (Coupon) -> Unit,
    private val couponTracking: CouponTrackingBehavior,
    private val onBannerClosed: (Banner) -> Unit,
    private val onBannerUri: (Uri) -> Unit,
    private val bannerGalleryTracking: BannerGalleryTrackingBehavior,
    private val productSliderTracking: ProductSliderTrackingBehavior,
    private val accordionTracking: AccordionPanelTrackingBehavior,
    private val addToCartDialog: PageViewModelAdapter.AddToCartEvent.ShowDialog?,
    private val onDismissDialog: () -> Unit,
    private val onConfirmAddToCart: (ProductOverview, Int) -> Unit,
    private val onProductClick: (ProductOverview) -> Unit,
    private val onAddToCart: (ProductOverview, Int) -> Unit,
    private val onAddToShoppingList: (ProductOverview) -> Unit,
    private val onRemoveFromShoppingList: (ProductOverview) -> Unit,
    private val onVariantSelected: (VariantModel, List<VariantModel>) -> Unit,
    private val onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    private val onProductSliderAction: (ProductOverview, Int) -> Unit,
    private val onShowAllProducts: (String, List<ProductOverview>) -> Unit,
    private val onToggleAccordion: (LandingPageComponent.Accordion.AccordionItem, Boolean) -> Unit,
    private val onShowMore: (String?) -> Unit,
    private val mode: Int
) : @Composable () -> Unit {

    // Dispatches on mode first. Any mode other than 0 ends up rendering exactly what mode 0
    // renders, inside one Surface.
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                // The smart casts on uiState below work because it is a private val that cannot
                // change between the check and the use.
                when (uiState) {
                    is LandingPageUiState.Error -> {
                        // Only the failure reason is shown. Calling onRetry is left to the failure
                        // UI.
                        LandingPageFailure(
                            reason = uiState.reason,
                            onRetry = onRetry,
                        )
                    }

                    // Loading is a single object, so this branch matches it by equality rather
                    // than by type.
                    LandingPageUiState.Loading -> {
                        Loading()
                    }

                    is LandingPageUiState.Success -> {
                        // All callbacks and tracking behaviours are passed through unchanged. This
                        // class adds no behaviour of its own for the Success state.
                        LandingPageContent(
                            landingPage = uiState.landingPage,
                            couponIds = couponIds,
                            cartQuantities = cartQuantities,
                            onCouponClick = onCouponClick,
                            onCouponSeen = onCouponSeen,
                            onCouponToggle = onCouponToggle,
                            couponTrackingBehavior = couponTracking,
                            onBannerClosed = onBannerClosed,
                            onBannerUri = onBannerUri,
                            bannerGalleryTrackingBehavior = bannerGalleryTracking,
                            productSliderTrackingBehavior = productSliderTracking,
                            accordionPanelTrackingBehavior = accordionTracking,
                            addToCartDialogState = addToCartDialog,
                            onDismissDialog = onDismissDialog,
                            onConfirmAddToCart = onConfirmAddToCart,
                            onProductClick = onProductClick,
                            onAddToCart = onAddToCart,
                            onAddToShoppingList = onAddToShoppingList,
                            onRemoveFromShoppingList = onRemoveFromShoppingList,
                            onVariantSelected = onVariantSelected,
                            onCouponDisruptorSelected = onCouponDisruptorSelected,
                            onProductSliderAction = onProductSliderAction,
                            onShowAllProducts = onShowAllProducts,
                            onToggleAccordion = onToggleAccordion,
                            onShowMore = onShowMore
                        )
                    }
                }
            }
            else -> {
                // The Surface comes only from this branch. The inner instance uses mode 0, so the
                // nesting is one level deep and never recurses further.
                Surface {
                    // The arguments are positional and must follow the constructor order. Several
                    // parameters share the type (ProductOverview, Int) -> Unit, so swapping two of
                    // them still compiles. The trailing () invokes the new instance at once.
                    LandingPageStateContent(
                        uiState, onRetry, couponIds, cartQuantities, onCouponClick, onCouponSeen, onCouponToggle, couponTracking, onBannerClosed, onBannerUri, bannerGalleryTracking, productSliderTracking, accordionTracking, addToCartDialog, onDismissDialog, onConfirmAddToCart, onProductClick, onAddToCart, onAddToShoppingList, onRemoveFromShoppingList, onVariantSelected, onCouponDisruptorSelected, onProductSliderAction, onShowAllProducts, onToggleAccordion, onShowMore, 0
                    )()
                }
            }
        }
    }
}
