package de.ralmetra.app.android.ui.landingpage

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.coupon.ui.LocalCouponCardStyle
import de.ralmetra.app.feature.coupon.ui.CouponGalleryWithDefaults
import de.ralmetra.app.feature.product.ui.ProductSlider
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.core.atom.BlurHashImage
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.designsystem.core.organsim.BannerGallery
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.designsystem.util.testTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Content of each landing page component in the list, chosen by the component's type.
 */
internal class ItemsIndexedItemLambda(
    private val items: List<LandingPageComponent>,
    private val couponTrackingBehavior: CouponTrackingBehavior,
    private val onBannerClosed: (Banner) -> Unit,
    private val onBannerOpened: (Banner) -> Unit,
    private val bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    private val eansWithLoadingCart: ImmutableSet<EanString>,
    private val onProductSelected: (Product) -> Unit,
    private val onAddToCart: (ProductEan, Quantity) -> Unit,
    private val onAddToShoppingList: (Product) -> Unit,
    private val onRemoveFromShoppingList: (Product) -> Unit,
    private val onVariantViewSelected: (Variant?, EanRegularExpression) -> Unit,
    private val onCouponDisruptorSelected: (Coupon) -> Unit,
    private val onProductFlagSelected: (Product.BadgeType, String?) -> Unit,
    private val onShowAllProducts: (String, ImmutableList<ProductEan>) -> Unit,
    private val productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    private val accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    private val accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    private val onToggleAccordionPanel: (trackingInfo: String, expanded: Boolean) -> Unit,
    private val onCoupon: (Coupon) -> Unit,
    private val onCouponWasSeenForFirstTime: (Coupon) -> Unit,
    private val onCouponToggle: (Coupon) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Draws the component at index according to its subtype. Product sliders show
     * productsInSlider, but "show all" reports the title together with fullEanList.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list index doubles as the tracking placement and the test tag suffix. For the fourth
        // component these are "3" and "landing_page_image_3", and both change when earlier
        // components are added or removed. In the Image branch the padding comes before
        // aspectRatio, so the ratio applies to the width inside the 16 dp insets and the rounded
        // clip fits that box.
        when (val item = items[index]) {
            is LandingPageComponent.Coupons -> CompositionLocalProvider(
                LocalCouponCardStyle provides couponTrackingBehavior,
            ) {
                // Coupon cards read their style from LocalCouponCardStyle, which is set here to
                // couponTrackingBehavior. No linked EAN converter, category URL or tracking entity
                // is passed.
                CouponGalleryWithDefaults(
                    heading = item.title,
                    coupons = item.coupons,
                    toggleCoupon = onCoupon,
                    markCouponAsSeen = onCouponWasSeenForFirstTime,
                    onCoupon = onCouponToggle,
                    linkedEanConverter = null,
                    toCategoryUrl = null,
                    trackingEntity = null,
                    trackingPlacement = index.toString(),
                )
            }

            is LandingPageComponent.Image -> BlurHashImage(
                imageUrl = item.image.imageUrl,
                description = item.image.altText,
                blurHash = item.image.blurHash,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .testTag("landing_page_image_$index")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .aspectRatio(item.image.width.toFloat() / item.image.height)
                    .clip(shape = RoundedCornerShape(4.dp)),
            )

            is LandingPageComponent.Banners -> {
                // Banners receive the component's list index as itemIndex.
                BannerGallery(
                    title = item.title,
                    banners = item.banners,
                    onClose = onBannerClosed,
                    onOpen = onBannerOpened,
                    trackingBehavior = bannerTrackingBehavior,
                    itemIndex = index,
                )
            }

            is LandingPageComponent.Header -> LandingPageHeader(
                image = item.background,
                disruptor = item.disruptor,
            )

            is LandingPageComponent.Text -> LandingPageText(
                title = item.title,
                text = item.text,
                itemIdx = index,
            )

            is LandingPageComponent.Products -> ProductSlider(
                title = item.title,
                products = item.productsInSlider,
                totalResultCount = item.totalResultCount,
                eansWithLoadingCart = eansWithLoadingCart,
                isShoppingMaintenanceActive = item.isShoppingMaintenanceActive,
                onProductSelected = onProductSelected,
                onAddToCart = onAddToCart,
                onAddToShoppingList = onAddToShoppingList,
                onRemoveFromShoppingList = onRemoveFromShoppingList,
                onVariantViewSelected = onVariantViewSelected,
                onCouponDisruptorSelected = onCouponDisruptorSelected,
                onProductFlagSelected = onProductFlagSelected,
                onShowAllProducts = {
                    onShowAllProducts(item.title, item.fullEanList)
                },
                trackingBehavior = productSliderTrackingBehavior,
            )

            is LandingPageComponent.Accordion -> LandingPageAccordion(
                accordion = item,
                accordionPanelStateMap = accordionPanelStateMap,
                accordionPanelTrackingBehavior = accordionPanelTrackingBehavior,
                onToggleAccordionPanel = onToggleAccordionPanel,
                itemIdx = index,
            )

            is LandingPageComponent.Divider -> LandingPageDivider(divider = item)
        }
    }
}
