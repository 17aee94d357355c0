/*
 * Draws one row of the landing page list: given an index, it takes the component at that index and
 * renders it according to its type. Every callback, tracking behaviour and piece of shared state
 * comes in once through the constructor and is only passed on. This lets the instance be built
 * outside composition, with its invoke called from each row's content lambda. Coupon and product
 * rows wrap their content in a composition local that carries their tracking behaviour. The
 * product row also subscribes to a product watch keyed by its EANs and maps the component into the
 * feature carousel's own model.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.shared.BlurHash
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.coupon.ui.CouponGalleryTrackingBehavior
import de.ralmetra.app.feature.coupon.ui.LocalCouponGalleryTrackingBehavior
import de.ralmetra.app.feature.coupon.ui.CouponGalleryWithDefaults
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.component.ProductCarousel
import de.ralmetra.app.feature.product.ui.LocalProductSliderTrackingBehavior
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.WatchProducts
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.core.atom.BlurHashImage
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.designsystem.util.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.catch
import kotlinx.collections.immutable.ImmutableSet

/**
 * Content of each landing page component in the list, chosen by the component's type.
 */
internal class ItemsIndexedItemLambda(
    private val items: List<LandingPageComponent>,
    private val couponTrackingBehavior: CouponGalleryTrackingBehavior,
    private val onBannerClosed: (Banner) -> Unit,
    private val onBannerOpened: (Banner) -> Unit,
    private val bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    private val eansWithLoadingCart: ImmutableSet<ProductEan>,
    private val onProductSelected: (ProductOverview) -> Unit,
    private val onAddToCart: (ProductOverview, Int) -> Unit,
    private val onAddToShoppingList: (ProductOverview) -> Unit,
    private val onRemoveFromShoppingList: (ProductOverview) -> Unit,
    private val onVariantViewSelected: (VariantModel?, List<VariantModel>) -> Unit,
    private val onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    private val onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    private val onShowAllProducts: (String?, List<ProductEan>) -> Unit,
    private val productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    private val accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    private val accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    private val onToggleAccordionPanel: (item: LandingPageComponent.Accordion.AccordionItem, expanded: Boolean) -> Unit,
    private val onCoupon: (Coupon) -> Unit,
    private val onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    private val onCouponToggle: (Coupon) -> Unit,
    private val watchProducts: WatchProducts,
) {
    // The index must lie inside items, because items[index] throws otherwise. The list given here
    // must therefore be the same one whose size the lazy list used as its count;
    // landingPageLazyListContent passes the same filtered list to both.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each branch renders one kind of component. A branch that yields Unit leaves its row
        // empty, but the row still takes a slot and the column's spacing.
        when (val item = items[index]) {
            is LandingPageComponent.Coupons -> CompositionLocalProvider(
                LocalCouponGalleryTrackingBehavior provides couponTrackingBehavior,
            ) {
                // The gallery tracks through LocalCouponGalleryTrackingBehavior, set here to
                // couponTrackingBehavior. Its cards report coupon ids; opening and toggling hand on
                // the component's coupon of that id.
                CouponGalleryWithDefaults(
                    title = item.title,
                    coupons = item.coupons,
                    onCoupon = { id -> item.coupons.firstOrNull { it.id == id.value }?.let(onCoupon) },
                    onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
                    onCouponToggle = { id -> item.coupons.firstOrNull { it.id == id.value }?.let(onCouponToggle) },
                    sliderId = index.toString(),
                )
            }

            is LandingPageComponent.Image -> BlurHashImage(
                uri = item.image.imageUrl,
                contentDescription = item.image.altText,
                blurHash = item.image.blurHash?.let(::BlurHash),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .testTag("landing_page_image_$index")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .aspectRatio(item.image.width.toFloat() / item.image.height)
                    .clip(shape = RoundedCornerShape(4.dp)),
            )

            // The repository builds no banner components (their banner ids resolve nowhere in this
            // version), and their LandingPageImages carry none of the banner data that BannerGallery
            // shows and tracks (BannerTrackable.Indexed): nothing is drawn for them.
            is LandingPageComponent.Banners -> Unit

            is LandingPageComponent.Header -> LandingPageHeader(
                image = item.background,
                disruptor = item.disruptor,
            )

            is LandingPageComponent.Text -> LandingPageText(
                title = item.title,
                text = item.text,
                itemIdx = index,
            )

            // The product slider is the feature's product carousel (title, cards, "show all" when the
            // search found more than it shows), tracked through productSliderTrackingBehavior. The
            // component holds the search's products; the cards show their overviews (shopping-list
            // state, coupon disruptors, prices), watched for the same EANs as the CMS pages' carousels
            // get them. A failed watch shows no cards.
            is LandingPageComponent.Products -> CompositionLocalProvider(
                LocalProductSliderTrackingBehavior provides productSliderTrackingBehavior,
            ) {
                // remember(item) recomputes the EAN list only when the component itself changes.
                // The next remember is keyed by this list, so an unchanged list keeps the same
                // flow and collection is not restarted on every recomposition.
                val eans = remember(item) { item.productsInSlider.map { it.ean } }
                // One flow is built per EAN list. collectAsStateWithLifecycle collects it only
                // while the lifecycle is at least STARTED and starts from Success.Empty, so the
                // carousel first composes with no products and fills in once the watch emits.
                val outcome by remember(eans) {
                    // catch turns an upstream error into a single Success.Empty and then ends the
                    // flow. No further updates arrive for this row until the EAN list changes and
                    // a new flow is remembered.
                    watchProducts.byEanListV1(eans).catch { emit(WatchProducts.Outcome.Success.Empty) }
                }.collectAsStateWithLifecycle(initialValue = WatchProducts.Outcome.Success.Empty)
                // Any outcome that is not a Success falls back to an empty persistent list, so the
                // carousel model always gets a list, never null.
                val products = (outcome as? WatchProducts.Outcome.Success)?.products ?: persistentListOf()
                // The landing component is mapped onto the feature carousel model. products holds
                // what the watch delivered, while originalEanList and totalResultCount come from
                // the component itself, so the full list and count stay available even when fewer
                // products are watched. The model has no parent, tracking info or retail media,
                // and zero spacing. In the wiring below, onShowAll reports the click to the
                // tracking behaviour before calling onShowAllProducts, and it rewraps the
                // carousel's plain EAN strings as ProductEan. Variant selection hands on only the
                // product's selected variant together with the variant list.
                ProductCarousel(
                    model = PageComponent.ProductCarousel(
                        id = item.id,
                        parentId = null,
                        trackingInfo = null,
                        spacing = PageComponent.Spacing(top = 0, bottom = 0),
                        title = item.title,
                        products = products,
                        originalEanList = item.fullEanList,
                        isShoppingMaintenanceActive = item.isShoppingMaintenanceActive,
                        totalResultCount = item.totalResultCount,
                        retailMediaOptions = null,
                    ),
                    eansWithLoadingCart = eansWithLoadingCart,
                    onProductSelected = onProductSelected,
                    onAddToCart = onAddToCart,
                    onAddToShoppingList = onAddToShoppingList,
                    onRemoveFromShoppingList = onRemoveFromShoppingList,
                    onProductFlagSelected = onProductFlagSelected,
                    onVariantViewSelected = { product, variants -> onVariantViewSelected(product.selectedVariant, variants) },
                    // The card's coupon disruptor opens the coupon state it shows.
                    onCouponDisruptorSelected = { product ->
                        product.disruptors
                            .filterIsInstance<ProductOverview.Disruptor.Coupon>()
                            .firstOrNull()
                            ?.let { onCouponDisruptorSelected(it.state) }
                    },
                    onShowAll = { title, eans ->
                        productSliderTrackingBehavior.onShowAllClicked()
                        onShowAllProducts(title, eans.map(::ProductEan))
                    },
                )
            }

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
