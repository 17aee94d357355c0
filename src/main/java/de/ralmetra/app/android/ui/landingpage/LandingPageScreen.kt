/*
 * Builds the landing page UI in layers. The view-model-bound LandingPageScreen collects state and
 * one-off event flows and turns the fragment's actions into callbacks. The stateless
 * LandingPageScreen then wraps everything in RsmTheme and delegates to LandingPageStateContent.
 * LandingPageContent shows the optional biocide dialog above a lazy column filled by
 * landingPageLazyListContent, which hands each row to ItemsIndexedItemLambda; that class calls
 * back into the header, text, accordion and divider composables here. Accordion expansion and the
 * add-to-cart dialog are both held by the caller: the view model's map overrides each panel's
 * default, and the dialog lives in a MutableState that only the callbacks clear.
 */
package de.ralmetra.app.android.ui.landingpage

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections
import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.android.ui.designsystem.AccordionToggleAction
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.android.business.coupon.CouponToggleResult
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.landingpage.LandingPage
import de.ralmetra.app.android.models.product.Product.Variant
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.shared.BlurHash
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.landingpage.LandingPageImage
import de.ralmetra.app.android.ui.compose.collectAsEvents
import de.ralmetra.app.business.repository.LandingPageRepository
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.coupon.ui.CouponGalleryTrackingBehavior
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.WatchProducts
import de.ralmetra.app.android.ui.product.GeneralPriceNoteForMultipleProducts
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.atom.BlurHashImage
import de.ralmetra.designsystem.core.atom.InteractionController
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.core.atom.StyledHtmlText
import de.ralmetra.designsystem.core.atom.defaultPaddingValues
import de.ralmetra.designsystem.core.molecule.AccordionPanel
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.designsystem.product.BiocideConfirmDialog
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Draws one AccordionPanel per panel of the component, in list order. All panels of one accordion
 * share itemIdx, both as panelId and in their test tag, so the tag does not tell the panels of one
 * accordion apart.
 */
@Composable
internal fun LandingPageAccordion(
    accordion: LandingPageComponent.Accordion,
    accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    onToggleAccordionPanel: (item: LandingPageComponent.Accordion.AccordionItem, expanded: Boolean) -> Unit,
    itemIdx: Int,
) {
    // Panels are emitted in a plain loop without key(), so the remember call below is tied to each
    // panel's position in the list. Its keys still rebuild the action whenever the panel or its
    // expanded value at that position changes.
    for (panel in accordion.panels) {
        // The map entry wins over the panel's own flag. For example, a panel with isExpanded =
        // false and no entry renders collapsed; once the view model stores true for it, it renders
        // expanded. The lookup relies on AccordionItem equality, so an item that compares equal
        // shares one entry.
        val expanded = accordionPanelStateMap.getOrDefault(
            key = panel,
            defaultValue = panel.isExpanded,
        )
        AccordionPanel(
            title = panel.title,
            expanded = expanded,
            trackingBehavior = accordionPanelTrackingBehavior,
            onExpand = remember(onToggleAccordionPanel, panel, expanded) {
                // AccordionToggleAction is created with the expanded value seen in this
                // composition. Because expanded is a remember key, a new action is built after
                // each change, so a toggle always reports the state the panel was drawn with.
                @Suppress("UNCHECKED_CAST")
                (AccordionToggleAction(onToggleAccordionPanel, panel, expanded) as () -> Unit)
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("landing_page_accordion_$itemIdx"),
            panelId = itemIdx,
            content = {
                accordionItemContent(
                    idx = itemIdx,
                    item = panel,
                )
            },
        )
    }
}

/**
 * The text of one accordion panel, shown while the panel is expanded.
 */
@Composable
private fun accordionItemContent(idx: Int, item: LandingPageComponent.Accordion.AccordionItem) {
    // The panel text is rendered as HTML through StyledHtmlText. The test tag is built from the
    // accordion's component index, so every panel of the same accordion carries the same text tag.
    StyledHtmlText(
        html = item.text,
        { InteractionController {} },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("landing_page_accordion_text_$idx"),
    )
}

/**
 * Renders a loaded landing page: the optional biocide confirmation dialog first, then a scrolling
 * list of the page's components.
 */
@Composable
fun LandingPageContent(
    landingPage: LandingPage,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    onCoupon: (Coupon) -> Unit,
    onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    onCouponToggle: (Coupon) -> Unit,
    couponTrackingBehavior: CouponGalleryTrackingBehavior,
    onBannerClosed: (Banner) -> Unit,
    onBannerOpened: (Banner) -> Unit,
    bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    dialog: PageViewModelAdapter.AddToCartEvent.ShowDialog?,
    onDismissBiocideDialog: () -> Unit,
    onConfirmBiocideDialog: (
        dialog: PageViewModelAdapter.AddToCartEvent.ShowDialog,
        variants: ImmutableList<Variant>?,
    ) -> Unit,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onVariantViewSelected: (VariantModel?, List<VariantModel>) -> Unit,
    onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    onShowAllProducts: (String?, List<ProductEan>) -> Unit,
    onToggleAccordionPanel: (item: LandingPageComponent.Accordion.AccordionItem, expanded: Boolean) -> Unit,
    onNavigate: (NavDirections) -> Unit,
    watchProducts: WatchProducts,
) {
    // The dialog shows for as long as the caller passes a non-null value. This composable never
    // clears it itself, so both the dismiss and confirm callbacks have to reset the state
    // upstream; the view-model screen sets it to null in each.
    if (dialog != null) {
        // Confirming always passes null for the variants, so the confirm handler works only from
        // the dialog's own data.
        BiocideConfirmDialog(
            onDismissRequest = onDismissBiocideDialog,
            text = dialog.popupText,
        ) { onConfirmBiocideDialog(dialog, null) }
    }

    // The vertical gaps between rows come from the 24 dp spacing here. The header, text, accordion
    // and divider composables in this file pad only horizontally and add no vertical margin of
    // their own.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        contentPadding = defaultPaddingValues(),
        modifier = Modifier.testTag("landing_page_content_list")
    ) {
        // This runs in the LazyListScope builder, not during composition, so it only declares
        // rows. Each row's content is composed lazily as it scrolls into view, and the builder
        // runs again when any argument changes.
        landingPageLazyListContent(
            landingPage = landingPage,
            couponTrackingBehavior = couponTrackingBehavior,
            onBannerClosed = onBannerClosed,
            onBannerOpened = onBannerOpened,
            bannerTrackingBehavior = bannerTrackingBehavior,
            eansWithLoadingCart = eansWithLoadingCart,
            onProductSelected = onProductSelected,
            onAddToCart = onAddToCart,
            onAddToShoppingList = onAddToShoppingList,
            onRemoveFromShoppingList = onRemoveFromShoppingList,
            onVariantViewSelected = onVariantViewSelected,
            onCouponDisruptorSelected = onCouponDisruptorSelected,
            onProductFlagSelected = onProductFlagSelected,
            onShowAllProducts = onShowAllProducts,
            productSliderTrackingBehavior = productSliderTrackingBehavior,
            accordionPanelStateMap = accordionPanelStateMap,
            accordionPanelTrackingBehavior = accordionPanelTrackingBehavior,
            onToggleAccordionPanel = onToggleAccordionPanel,
            onCoupon = onCoupon,
            onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
            onCouponToggle = onCouponToggle,
            onNavigate = onNavigate,
            watchProducts = watchProducts,
        )
    }
}

/**
 * One row per landing page component, drawn by its type (ItemsIndexedItemLambda) and keyed by the
 * component's id, then the general price note as the last row when the page requires it.
 */
internal fun LazyListScope.landingPageLazyListContent(
    landingPage: LandingPage,
    couponTrackingBehavior: CouponGalleryTrackingBehavior,
    onBannerClosed: (Banner) -> Unit,
    onBannerOpened: (Banner) -> Unit,
    bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onVariantViewSelected: (VariantModel?, List<VariantModel>) -> Unit,
    onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    onShowAllProducts: (String?, List<ProductEan>) -> Unit,
    productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    onToggleAccordionPanel: (item: LandingPageComponent.Accordion.AccordionItem, expanded: Boolean) -> Unit,
    onCoupon: (Coupon) -> Unit,
    onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    onCouponToggle: (Coupon) -> Unit,
    onNavigate: (NavDirections) -> Unit,
    watchProducts: WatchProducts,
) {
    // The page's content is typed Any; the repository fills it with components only.
    val components = landingPage.content.filterIsInstance<LandingPageComponent>()
    // The item content calls the component's composable invoke from a lambda.
    val componentItem = ItemsIndexedItemLambda(
            components, couponTrackingBehavior, onBannerClosed, onBannerOpened, bannerTrackingBehavior,
            eansWithLoadingCart, onProductSelected, onAddToCart, onAddToShoppingList, onRemoveFromShoppingList,
            onVariantViewSelected, onCouponDisruptorSelected, onProductFlagSelected, onShowAllProducts,
            productSliderTrackingBehavior, accordionPanelStateMap, accordionPanelTrackingBehavior,
            onToggleAccordionPanel, onCoupon, onCouponWasSeenForFirstTime, onCouponToggle, watchProducts,
    )
    // The key is the component id, so ids must be unique within a page; LazyColumn throws when two
    // rows share a key. The content type is the component's class, so composition slots are reused
    // only between components of the same kind. The count, the key lookup and the item lambda all
    // index the same filtered list, which keeps them in step.
    items(
        count = components.size,
        key = { index -> components[index].id },
        contentType = ItemsIndexedContentTypeLambda(components),
        itemContent = { index -> componentItem(this, index) },
    )
    // The price note is appended after all components, only when the page asks for it. It is
    // declared without a key or content type.
    if (landingPage.isPriceNoteRequired) {
        item { GeneralPriceNoteForMultipleProducts(onNavigate = onNavigate) }
    }
}

/**
 * Insets the divider 16 dp on each side, matching the horizontal padding used by the text and
 * accordion rows.
 */
@Composable
internal fun LandingPageDivider(divider: LandingPageComponent.Divider) {
    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The style has a single branch. Any further style would need its own branch here before a
        // divider could be drawn for it.
        when (divider.style) {
            LandingPageComponent.Divider.Style.SOLID -> RsmDivider()
        }
    }
}

/**
 * Every failure reason shows the same fallback; its retry button (labelled by the design system)
 * calls onRetry, so the caller decides what it does.
 */
@Composable
fun LandingPageFailure(@Suppress("UNUSED_PARAMETER") reason: LandingPageRepository.Failure, onRetry: () -> Unit) {
    val modifier = Modifier.padding(horizontal = 58.dp, vertical = 80.dp)
    FailureFallback(
        modifier = modifier,
        onRetryClick = onRetry,
    )
}

/**
 * Stacks an optional full-width image above an optional coloured text strip; when both are null it
 * emits an empty Column. The image height follows from its stored size: width 1200 and height 400
 * give an aspect ratio of 3.0, so the image is a third as tall as the screen is wide.
 */
@Composable
internal fun LandingPageHeader(image: LandingPageImage?, disruptor: LandingPageComponent.Header.Disruptor?) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        if (image != null) {
            BlurHashImage(
                uri = image.imageUrl,
                contentDescription = image.altText,
                blurHash = image.blurHash?.let(::BlurHash),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(image.width.toFloat() / image.height)
                    .testTag("landing_page_header_image"),
            )
        }

        if (disruptor != null) {
            // With the user's font scale above 1, the strip may wrap to any number of lines; at 1
            // or below it is cut to a single line with an ellipsis. For example, fontScale 1.3
            // gives Int.MAX_VALUE lines, while 1.0 gives 1.
            val maxLines = if (LocalConfiguration.current.fontScale > 1) Int.MAX_VALUE else 1

            // A background string that HexColor cannot parse falls back to RsmColor.Onyx, so the
            // strip always has a fill.
            val backgroundColor = HexColor.parseOrNull(disruptor.backgroundColor)
                ?.value
                ?.toColor()
                ?: RsmColor.Onyx

            // The text colour instead falls back to Color.Unspecified. Material Text then resolves
            // it from LocalContentColor, independent of the background chosen above.
            val disruptorTextColor = HexColor.parseOrNull(disruptor.textColor)
                ?.value
                ?.toColor()
                ?: Color.Unspecified

            // background comes before padding in the modifier chain, so the fill covers the 16 dp
            // and 5 dp insets around the text and not only the glyphs.
            Text(
                disruptor.text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = disruptorTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 5.dp)
                    .testTag("landing_page_header_disruptor"),
            )
        }
    }
}

/**
 * Stateless entry point: applies RsmTheme with the given time provider and passes every argument
 * unchanged to LandingPageStateContent, together with mode 0.
 */
@Composable
fun LandingPageScreen(
    state: LandingPageUiState,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    accordionPanelStateMap: ImmutableMap<LandingPageComponent.Accordion.AccordionItem, Boolean>,
    timeProvider: TimeProvider,
    onRetry: () -> Unit,
    onCoupon: (Coupon) -> Unit,
    onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    onCouponToggle: (Coupon) -> Unit,
    couponTrackingBehavior: CouponGalleryTrackingBehavior,
    onBannerClosed: (Banner) -> Unit,
    onBannerOpened: (Banner) -> Unit,
    bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    dialog: PageViewModelAdapter.AddToCartEvent.ShowDialog?,
    onDismissBiocideDialog: () -> Unit,
    onConfirmBiocideDialog: (
        dialog: PageViewModelAdapter.AddToCartEvent.ShowDialog,
        variants: ImmutableList<Variant>?,
    ) -> Unit,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onVariantViewSelected: (VariantModel?, List<VariantModel>) -> Unit,
    onCouponDisruptorSelected: (CouponDisruptorState) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    onShowAllProducts: (String?, List<ProductEan>) -> Unit,
    onToggleAccordionPanel: (item: LandingPageComponent.Accordion.AccordionItem, expanded: Boolean) -> Unit,
    onNavigate: (NavDirections) -> Unit,
    watchProducts: WatchProducts,
) {
    RsmTheme(timeProvider) {
        // LandingPageStateContent returns a value that the trailing () invokes straight away,
        // inside the theme, so whatever it builds is composed in this same call.
        LandingPageStateContent(
            state = state,
            onRetry = onRetry,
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
            watchProducts = watchProducts,
            mode = 0,
        )()
    }
}

/**
 * The fragment's landing page: collects the view model's state and one-off events and hands the
 * fragment's actions to the stateless screen. A dialog stays up until it is confirmed or dismissed.
 */
@Composable
fun LandingPageScreen(
    viewModel: LandingPageViewModel,
    addToCartDialog: MutableState<PageViewModelAdapter.AddToCartEvent.ShowDialog?>,
    onCouponToggleFailure: suspend (CouponToggleResult.Failure) -> Unit,
    onAddToCartEvent: suspend (PageViewModelAdapter.AddToCartEvent) -> Unit,
    onToggleOnShoppingListResult: suspend (ToggleOnShoppingListResult) -> Unit,
    addToStandardShoppingListAction: (ProductOverview) -> Unit,
    removeFromShoppingListAction: (ProductOverview) -> Unit,
    addProductToCartAction: (ProductOverview, Int) -> Unit,
    confirmAddToCartAction: (ProductOverview, Int) -> Unit,
    couponDisruptorAction: (CouponDisruptorState) -> Unit,
    uriHandler: (Uri) -> Unit,
    onProductVariantSelection: (VariantModel?, List<VariantModel>) -> Unit,
    onEanSearch: (String?, List<ProductEan>) -> Unit,
    addCouponAction: (Coupon) -> Unit,
    markCouponAsSeenAction: (CouponId) -> Unit,
    toggleAccordionPanel: (LandingPageComponent.Accordion.AccordionItem, Boolean) -> Unit,
    onLoadTriggered: () -> Unit,
    bannerClosedAction: (Banner) -> Unit,
    timeProvider: TimeProvider,
    onCoupon: (Coupon) -> Unit,
    onProductSelected: (ProductOverview) -> Unit,
    onNavigate: (NavDirections) -> Unit,
    couponTrackingBehavior: CouponGalleryTrackingBehavior,
    bannerTrackingBehavior: BannerGalleryTrackingBehavior,
    productSliderTrackingBehavior: ProductSliderTrackingBehavior,
    accordionPanelTrackingBehavior: AccordionPanelTrackingBehavior,
    watchProducts: WatchProducts,
) {
    // Each of these flows is collected only while the lifecycle is at least STARTED. Reading them
    // through the by-delegates means any new emission recomposes this screen and passes the fresh
    // value down.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val eansWithLoadingCart by viewModel.loadingProductEansState.collectAsStateWithLifecycle()
    // The view model's accordion map is the only source of expansion state. Toggles leave through
    // toggleAccordionPanel and come back through this flow as an updated map.
    val accordionPanelStateMap by viewModel.accordionStatesFlow.collectAsStateWithLifecycle()

    // Deactivating reports its failures untyped; they show as an unknown toggle failure.
    viewModel.couponErrorFlow.collectAsEvents { error ->
        onCouponToggleFailure(error as? CouponToggleResult.Failure ?: CouponToggleResult.Failure.Unknown)
    }
    // Each add-to-cart event is handed unchanged to the fragment's suspend handler.
    viewModel.addToCartFlow.collectAsEvents(onEach = onAddToCartEvent)
    // The plain cast requires every shopping-list result to be a ToggleOnShoppingListResult.
    // Unlike the coupon errors above, there is no fallback here, and any other type throws
    // ClassCastException.
    viewModel.shoppingListFlow.collectAsEvents { result ->
        onToggleOnShoppingListResult(result as ToggleOnShoppingListResult)
    }

    // Maps the fragment's actions onto the stateless screen. Retry triggers a new load, and coupon
    // toggling adds the coupon. A banner opens its call-to-action link only when it has one. Both
    // dialog outcomes clear addToCartDialog first, and confirming then adds the dialog's product
    // and amount to the cart.
    LandingPageScreen(
        state = state,
        eansWithLoadingCart = eansWithLoadingCart,
        accordionPanelStateMap = accordionPanelStateMap,
        timeProvider = timeProvider,
        onRetry = onLoadTriggered,
        onCoupon = onCoupon,
        onCouponWasSeenForFirstTime = markCouponAsSeenAction,
        onCouponToggle = addCouponAction,
        couponTrackingBehavior = couponTrackingBehavior,
        onBannerClosed = bannerClosedAction,
        onBannerOpened = { banner -> banner.callToActionLink?.let { uriHandler(Uri.parse(it)) } },
        bannerTrackingBehavior = bannerTrackingBehavior,
        productSliderTrackingBehavior = productSliderTrackingBehavior,
        accordionPanelTrackingBehavior = accordionPanelTrackingBehavior,
        dialog = addToCartDialog.value,
        onDismissBiocideDialog = { addToCartDialog.value = null },
        onConfirmBiocideDialog = { dialog, _ ->
            addToCartDialog.value = null
            confirmAddToCartAction(dialog.product, dialog.amount)
        },
        onProductSelected = onProductSelected,
        onAddToCart = addProductToCartAction,
        onAddToShoppingList = addToStandardShoppingListAction,
        onRemoveFromShoppingList = removeFromShoppingListAction,
        onVariantViewSelected = onProductVariantSelection,
        onCouponDisruptorSelected = couponDisruptorAction,
        // GUESS: a product's flag opens the product, whose page explains its flags.
        onProductFlagSelected = { product, _ -> onProductSelected(product) },
        onShowAllProducts = onEanSearch,
        onToggleAccordionPanel = toggleAccordionPanel,
        onNavigate = onNavigate,
        watchProducts = watchProducts,
    )
}

/**
 * Shows an optional title above an optional HTML body. A blank body is skipped entirely, and the
 * 16 dp gap appears only when both are shown. For example, title "Offers" with text "  " draws
 * only the title and no spacer.
 */
@Composable
internal fun LandingPageText(title: String?, text: String, itemIdx: Int) {
    val hasNoText = text.isBlank()

    title?.let {
        // The explicit fontSize and fontWeight override the values from titleMedium, so only the
        // rest of that style applies to the title.
        Text(
            it,
            style = MaterialTheme.typography.titleMedium,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("landing_page_text_title_$itemIdx"),
        )
    }

    if (title != null && !hasNoText) Spacer(modifier = Modifier.height(16.dp))

    // The body uses the same StyledHtmlText setup as the accordion text, with an
    // InteractionController built from an empty lambda. The body also carries its own 16 dp
    // horizontal padding, which the accordion text has on its panel instead.
    if (!hasNoText) StyledHtmlText(
        html = text,
        { InteractionController {} },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("landing_page_text_html_$itemIdx"),
    )
}
