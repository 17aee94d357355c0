/*
 * Adds a landing page's components to a lazy list: each entry of the page's content becomes one
 * keyed item drawn by LandingPageComponentItem, and one price-note item is appended after them
 * when the page requires it. The class holds the page together with every tracking behavior,
 * callback and state map the items need, and passes them on unchanged to each item. It keeps no
 * state of its own.
 */
package de.ralmetra.app.android.ui.landingpage

import android.net.Uri

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.landingpage.LandingPage
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.home.HomePreviewLambda
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance be passed where a LazyListScope.()
 * -> Unit content block is expected, because Kotlin treats the receiver form and the plain
 * one-argument form as the same function type.
 */
class LandingPageLazyListContent(
    private val landingPage: LandingPage,
    private val couponTracking: CouponTrackingBehavior,
    private val onCouponSeen: (String) -> Unit,
    private val onCouponToggle: (Coupon) -> Unit,
    private val bannerGalleryTracking: BannerGalleryTrackingBehavior,
    private val couponIds: ImmutableSet<String>,
    private val onBannerClosed: (Banner) -> Unit,
    private val onCartAction: (ProductOverview, Int) -> Unit,
    private val onBannerUri: (Uri) -> Unit,
    private val onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    private val onAddToCart: (ProductOverview, Int) -> Unit,
    private val onRemoveFromShoppingList: (ProductOverview) -> Unit,
    private val onVariantSelected: (VariantModel, List<VariantModel>) -> Unit,
    private val onShowAllProducts: (String, List<ProductOverview>) -> Unit,
    private val productSliderTracking: ProductSliderTrackingBehavior,
    private val cartQuantities: ImmutableMap<String, Int>,
    private val accordionTracking: AccordionPanelTrackingBehavior,
    private val onToggleAccordion: (LandingPageComponent.Accordion.AccordionItem, Boolean) -> Unit,
    private val onDismissDialog: (PageViewModelAdapter.AddToCartEvent.ShowDialog?) -> Unit,
    private val onConfirmDialog: (PageViewModelAdapter.AddToCartEvent.ShowDialog) -> Unit,
    private val onAddToShoppingList: (ProductOverview) -> Unit,
    private val onShowMore: (String?) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val items = landingPage.content
        // The key function from HomePreviewLambda(1) is called with each index and component.
        // Compose expects the keys it returns to be unique within the list, and on Android to be
        // savable in a Bundle, so items keep their state when entries move. The index given to the
        // content lambda is ignored.
        scope.itemsIndexed(items = items, key = HomePreviewLambda(1)) { _, component ->
            LandingPageComponentItem(
                component, couponTracking, onCouponSeen, onCouponToggle, bannerGalleryTracking, couponIds, onBannerClosed, onCartAction, onBannerUri, onCouponDisruptorSelected, onAddToCart, onRemoveFromShoppingList, onVariantSelected, onShowAllProducts, productSliderTracking, cartQuantities, accordionTracking, onToggleAccordion, onDismissDialog, onConfirmDialog, onAddToShoppingList
            )
        }
        // This is added after the components, so the note is always the last row, and it is the
        // only row when the content list is empty.
        if (landingPage.isPriceNoteRequired) {
            // A null key makes Compose key this item by its position. onShowMore is used only here
            // and is not given to the component items.
            scope.item(key = null, contentType = null) {
                LandingPagePriceNote(onShowMore)
            }
        }
    }
}
