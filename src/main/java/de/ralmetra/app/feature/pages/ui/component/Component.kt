/*
 * Maps each page component model to its composable inside a padded box, and adapts the page's
 * shared actions delegate to the callback shapes those composables expect. The delegate is read
 * from the composition local once per call, so every callback in one component goes to the same
 * delegate. The pending-cart set and the product, flag and coupon lambdas are built before the
 * branch, so whichever product-bearing branch runs receives the same values and only the model
 * differs. Each branch passes its model unchanged. The layouts, tracking and coupon handling live
 * in the called composables.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.product.ui.ProductFlag
import kotlinx.collections.immutable.toImmutableSet

/**
 * Renders one page component: its CMS spacing above and below, [padding] at the sides, and the
 * component's own composable, whose actions go to the page's [LocalComponentActionsDelegate]
 * (ComponentContent.java kind 0 is this body compiled).
 */
@Composable
fun Component(
    model: PageComponent,
    padding: Float = 0f,
) {
    // This is whatever delegate the nearest provider supplies for LocalComponentActionsDelegate,
    // and every action below is routed to it.
    val delegate = LocalComponentActionsDelegate.current
    // The padding values are plain numbers read as dp. For example, padding 16 with spacing top 24
    // and bottom 0 sets the component 16dp in from each side and 24dp below the one above. A null
    // from getSelectedIds counts as no pending adds, so the set handed to product components is
    // then empty.
    Box(
        modifier = Modifier.padding(
            start = padding.dp,
            top = model.spacing.top.dp,
            end = padding.dp,
            bottom = model.spacing.bottom.dp,
        ),
    ) {
        // The products whose add to cart is still pending, as the delegate reports their EANs.
        val eansWithLoadingCart = delegate.getSelectedIds().orEmpty().map(::ProductEan).toImmutableSet()
        // A card tap hands the delegate only the product's EAN and tracking token, not the whole
        // overview.
        val onProductSelected = { product: ProductOverview ->
            delegate.onEanSelected(product.ean, product.trackingToken)
        }
        // A flag tap also goes out as EAN, flag and tracking token. This lambda and
        // onProductSelected are shared by every product-bearing branch below.
        val onProductFlagSelected = { product: ProductOverview, flag: ProductFlag ->
            delegate.onProductFlagClicked(product.ean, flag, product.trackingToken)
        }
        // A coupon toggle arrives as an id; the delegate toggles the coupon itself.
        val onCouponToggle = { coupons: List<de.ralmetra.app.android.models.coupon.Coupon> ->
            { id: String -> delegate.onCouponClicked(coupons.first { it.id == id }) }
        }
        // Each coupon branch calls onCouponToggle with its own coupon list, so the id handler it
        // gets back searches only that component's coupons. An id that matches none of them makes
        // first throw NoSuchElementException. Only ProductCarousel gets variant, coupon disruptor
        // and show-all handling. A product with no coupon disruptor does nothing on that tap, and
        // show all adds the carousel's retail media options. The teaser, retail media and rich
        // media branches all get the same seven arguments in the same order.
        when (model) {
            is PageComponent.Accordion -> Accordion(model, Modifier)
            is PageComponent.Headline -> Headline(model)
            is PageComponent.SimpleBanner -> SimpleBanner(model)
            is PageComponent.Image -> Image(model)
            is PageComponent.Text -> Text(model)
            is PageComponent.CouponCarousel -> CouponCarousel(
                model,
                onCouponOpened = delegate::onCouponAdded,
                onCouponToggle = onCouponToggle(model.coupons),
                onCouponWasSeenForFirstTime = delegate::onCouponOpened,
            )
            is PageComponent.HighlightCouponsCarousel -> HighlightCouponsCarousel(
                model,
                onCouponOpened = delegate::onCouponAdded,
                onCouponToggle = onCouponToggle(model.coupons),
                onCouponWasSeenForFirstTime = delegate::onCouponOpened,
            )
            is PageComponent.ProductCarousel -> ProductCarousel(
                model,
                eansWithLoadingCart,
                onProductSelected,
                delegate::onProductAdded,
                delegate::onProductDetailsClicked,
                delegate::onProductFavoriteToggled,
                onProductFlagSelected,
                onVariantViewSelected = { product, variants ->
                    delegate.onVariantSelected(product.selectedVariant, variants)
                },
                // The card's coupon disruptor opens the coupon state it shows.
                onCouponDisruptorSelected = { product ->
                    product.disruptors
                        .filterIsInstance<ProductOverview.Disruptor.Coupon>()
                        .firstOrNull()
                        ?.let { delegate.onCouponDisruptorShown(it.state) }
                },
                onShowAll = { title, eans -> delegate.onRetailMediaSearch(model.retailMediaOptions, title, eans) },
            )
            is PageComponent.Container -> Container(model)
            is PageComponent.TeaserVariant1 -> TeaserVariant1(
                model,
                eansWithLoadingCart,
                onProductSelected,
                delegate::onProductAdded,
                delegate::onProductDetailsClicked,
                delegate::onProductFavoriteToggled,
                onProductFlagSelected,
            )
            is PageComponent.PeltedorRow -> PeltedorRow(model)
            is PageComponent.Stage -> StageItem(model)
            is PageComponent.RelatedContent -> RelatedContent(model)
            is PageComponent.RelatedContentCarousel -> RelatedContentCarousel(model)
            is PageComponent.TeaserWithText -> TeaserWithText(model)
            is PageComponent.StageCarousel -> StageCarouselItem(model)
            is PageComponent.TeaserWithTextCarousel -> TeaserWithTextCarouselWithScrollState(model)
            is PageComponent.TeaserVariant1Carousel -> TeaserVariant1Carousel(
                model,
                eansWithLoadingCart,
                onProductSelected,
                delegate::onProductAdded,
                delegate::onProductDetailsClicked,
                delegate::onProductFavoriteToggled,
                onProductFlagSelected,
            )
            is PageComponent.TeaserVariant2 -> TeaserVariant2(
                model,
                eansWithLoadingCart,
                onProductSelected,
                delegate::onProductAdded,
                delegate::onProductDetailsClicked,
                delegate::onProductFavoriteToggled,
                onProductFlagSelected,
            )
            is PageComponent.RetailMediaTeaser -> RetailMediaTeaser(
                model,
                eansWithLoadingCart,
                onProductSelected,
                delegate::onProductAdded,
                delegate::onProductDetailsClicked,
                delegate::onProductFavoriteToggled,
                onProductFlagSelected,
            )
            is PageComponent.LoyaltyCampaignCarousel -> LoyaltyCampaignCarousel(
                model,
                onParticipate = delegate::onLegalsOpened,
                onGoToCoupon = delegate::onCouponEanClicked,
                onEditAddress = delegate::onDismiss,
                onGoToProfile = delegate::onRefresh,
                onLegalClick = delegate::onLegalsClicked,
                onCampaignSelected = { delegate.onIdSelected(it.value) },
            )
            is PageComponent.CollectionCampaignCarousel -> CollectionCampaignCarousel(
                model,
                onGoToDorriLiaDetails = delegate::onCampaignDetailsOpened,
                onGoToDorriLiaParticipationDetails = delegate::onCampaignTracked,
                onGoToLegoLotteryDetails = delegate::onCampaignParticipate,
                onGoToLegoLotteryParticipationDetails = delegate::onCampaignOpened,
                onGoToProfile = delegate::onRefresh,
                onGoToDorriLiaClaim = delegate::onDorriLiaClaimed,
            )
            is PageComponent.RichMediaCarousel -> RichMediaCarousel(
                model,
                eansWithLoadingCart,
                onProductSelected,
                delegate::onProductAdded,
                delegate::onProductDetailsClicked,
                delegate::onProductFavoriteToggled,
                onProductFlagSelected,
            )
            is PageComponent.NavigationPillCarousel -> NavigationPillCarousel(model)
        }
    }
}
