/*
 * Builds the page screen in Compose. PageScreen collects the view model's page, cart and loading
 * state and turns its one-shot event flows into snackbars. It also provides a
 * ComponentActionsDelegate and an action target handler to the content below through composition
 * locals. PageContent uses PageUiState to choose between a loading indicator, the page inside
 * pull-to-refresh, and a retry fallback. PageComponents hands one PageTrackingBehavior to six
 * tracking locals before composing the page's components. One snackbar host and one coroutine
 * scope are shared by every event collector and by anchor scrolling.
 */
@file:JvmName("PageScreenKt")

package de.ralmetra.app.feature.pages.ui

import android.net.Uri
import androidx.activity.compose.ReportDrawn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.product.ProductEan
import kotlinx.collections.immutable.toImmutableSet
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.home.HomeScreenContent
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId
import de.ralmetra.app.feature.campaign.ui.LocalCampaignCardTrackingBehaviour
import de.ralmetra.app.feature.campaign.ui.LocalTrackingBehavior
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.coupon.ui.LocalCouponGalleryTrackingBehavior
import de.ralmetra.app.feature.pages.Page
import de.ralmetra.app.feature.pages.ui.component.LocalComponentActionsDelegate
import de.ralmetra.app.feature.product.ui.LocalProductSliderTrackingBehavior
import de.ralmetra.app.feature.product.ui.LocalProductTrackingBehavior
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.core.molecule.CollectSnackbarEvent
import de.ralmetra.designsystem.core.molecule.LocalExpansionPanelTrackingBehaviour
import de.ralmetra.designsystem.core.molecule.RsmSnackbarVisuals
import de.ralmetra.designsystem.core.molecule.SnackbarStyle
import de.ralmetra.designsystem.product.BiocideConfirmDialog
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.coroutines.launch
import app.ui.components.ComposeContentLambda

/**
 * Chooses what to draw from the ui state. isRefreshing has two uses: it drives the pull-to-refresh
 * indicator on success and a translucent loader over the failure fallback.
 */
@Composable
fun PageContent(
    state: PageUiState,
    isRefreshing: Boolean,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier,
    behavior: PageTrackingBehavior,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        when (state) {
            // Loading shows only the indicator; the scroll state and behavior are used by the
            // success branch alone.
            PageUiState.Loading -> Loading()
            is PageUiState.Success -> PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                content = { PageScreenLambda(modifier, behavior, state, scrollState)(this) }
            )
            is PageUiState.Failure -> {
                // The fallback's retry button calls onRetry, and its text comes from
                // FailureContent for this failure state. The padding is 58 dp horizontally and 80
                // dp vertically.
                FailureFallback(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(58.dp, 80.dp),
                    onRetryClick = onRetry,
                    textContent = {
                        FailureContent(state)(it)
                    }
                )
                // ReportDrawn marks the screen as fully drawn once the failure view is composed,
                // so a failed load still completes that report. In this function only the failure
                // branch reports.
                ReportDrawn()
                // While refreshing, the loader is drawn over the fallback on the surface colour at
                // alpha 0.4, which leaves the fallback visible underneath.
                if (isRefreshing) {
                    Loading(
                        Modifier.background(
                            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
                            shape = RectangleShape,
                        )
                    )
                }
            }
        }
    }
}

/**
 * content is a column-scoped slot that takes a nullable title and a nullable cart count. It is
 * passed on to HomeScreenContent together with the collected states and the snackbar host.
 */
@Composable
fun PageScreen(
    viewModel: BasePageViewModel,
    onGoToCoupon: (CouponId) -> Unit,
    onGoToCouponByEan: (CouponEan) -> Unit,
    onGoToProduct: (ProductEan, String?) -> Unit,
    onEditAddress: () -> Unit,
    onGoToProfile: () -> Unit,
    onLegalClick: (Legals) -> Unit,
    onGoToCampaignDetails: (LoyaltyCampaignId) -> Unit,
    onGoToDorriLiaDetails: (String) -> Unit,
    onGoToDorriLiaParticipationDetails: (String, TrackingContext) -> Unit,
    onGoToDorriLiaClaim: (CollectionCampaign.DorriLia) -> Unit,
    onGoToLegoLotteryDetails: (String) -> Unit,
    onGoToLegoLotteryParticipationDetails: (String, TrackingContext) -> Unit,
    onSelectProductVariant: (VariantModel?, List<VariantModel>) -> Unit,
    onCouponDisruptorClick: (CouponDisruptorState) -> Unit,
    onProductFlagClick: (ProductEan, ProductFlag, String?) -> Unit,
    onShowAllProductsClick: (String?, List<String>, RetailMediaOptions?) -> Unit,
    onOpenDeeplink: (Uri) -> Unit,
    onGoToShoppingCategory: (String) -> Unit,
    onGoToCatalog: (String) -> Unit,
    onGoToPage: (String) -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    behavior: PageTrackingBehavior = LocalPageTrackingBehavior.current,
    content: @Composable ColumnScope.(title: String?, cartCount: Int?) -> Unit,
) {
    // The two states themselves go to the page surface, which reads them there.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle(initialValue = PageUiState.Loading)
    // Read through a delegate, so any change to the cart set recomposes this function and, through
    // the remember key below, rebuilds the actions delegate.
    val couponIds by viewModel.cartState.collectAsStateWithLifecycle()
    val isLoading = viewModel.isLoadingFlow.collectAsStateWithLifecycle()

    // Remembered so that the queued and visible snackbars survive recomposition. Every collector
    // below posts to this single host, so messages from different flows wait their turn on it.
    val snackbarHostState = remember { SnackbarHostState() }
    // One scope, tied to this composable's time in composition, serves all snackbar collectors and
    // anchor scrolling. When the composable leaves composition, a pending scroll is cancelled with
    // it.
    val snackbarScope = rememberCoroutineScope()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Rebuilt only when the view model or the cart set changes, so getSelectedIds returns the set
    // from the latest such composition. The navigation callbacks are not keys, so new lambdas
    // passed in later are not picked up until a key changes. The set is built from each entry's
    // value, so two entries with equal values collapse into one id.
    val componentActions = remember(viewModel, couponIds) {
        ComponentActionsDelegateImpl(
            couponIds.map { it.value }.toImmutableSet(),
            onGoToCoupon,
            onGoToCouponByEan,
            onGoToProfile,
            onGoToProduct = onGoToProduct,
            viewModel = viewModel,
            onSelectProductVariant = onSelectProductVariant,
            onProductFlagClick = onProductFlagClick,
            onCouponDisruptorClick = onCouponDisruptorClick,
            onShowAllProductsClick = onShowAllProductsClick,
            onEditAddress = onEditAddress,
            onLegalClick = onLegalClick,
            onGoToLegoLotteryDetails = onGoToLegoLotteryDetails,
            onGoToCampaignDetails = onGoToCampaignDetails,
            onGoToDorriLiaDetails = onGoToDorriLiaDetails,
            onGoToDorriLiaClaim = onGoToDorriLiaClaim,
            onGoToDorriLiaParticipationDetails = onGoToDorriLiaParticipationDetails,
            onGoToLegoLotteryParticipationDetails = onGoToLegoLotteryParticipationDetails,
            onOpenDeeplink = onOpenDeeplink,
        )
    }
    // A when used as an expression must be exhaustive. Adding an event constant therefore forces a
    // new string branch in each of these handlers. Turning something on shows a success snackbar,
    // turning it off an info one.
    CollectSnackbarEvent(
        flow = viewModel.couponToggleEvents,
        coroutineScope = snackbarScope,
        snackbarHostState = snackbarHostState,
    ) { event ->
        when (event as CouponToggleEvent) {
            CouponToggleEvent.COUPON_ACTIVATED ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_coupon_selected), SnackbarStyle.Success)
            CouponToggleEvent.COUPON_DEACTIVATED ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_coupon_unselected), SnackbarStyle.Info)
        }
    }
    // Each event in this flow is cast to LegalsSubscriptionEvent before the when runs, so an event
    // of any other type throws at the cast instead of reaching a branch.
    CollectSnackbarEvent(
        flow = viewModel.subscriptionEvents,
        coroutineScope = snackbarScope,
        snackbarHostState = snackbarHostState,
    ) { event ->
        when (event as LegalsSubscriptionEvent) {
            LegalsSubscriptionEvent.SUBSCRIBE ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_push_subscribed), SnackbarStyle.Success)
            LegalsSubscriptionEvent.UNSUBSCRIBE ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_push_unsubscribed), SnackbarStyle.Info)
        }
    }
    // Remembered without keys, so a pending dialog request survives recomposition; null means no
    // dialog is shown.
    val biocideDialogState = remember {
        mutableStateOf<PageViewModelAdapter.AddToCartEvent.ShowDialog?>(null)
    }
    // Reading through the delegate makes this composable observe the state, so the dialog below
    // appears as soon as the state holds a ShowDialog.
    var showBiocideDialog by biocideDialogState
    // Rebuilt only when the context changes. Every instance receives the same remembered dialog
    // state, so a pending request is not lost when the handler is rebuilt.
    val addToCartEventHandler = remember(context) { PageEventHandler(1, context, biocideDialogState) }
    // Shopping-list events are mapped by the shared PageEventHandler rather than by a when. Its
    // result is cast to a nullable RsmSnackbarVisuals, so a null return passes through, while a
    // non-null result of any other type throws at the cast.
    CollectSnackbarEvent(
        flow = viewModel.shoppingListFlow,
        coroutineScope = snackbarScope,
        snackbarHostState = snackbarHostState,
    ) { event -> addToCartEventHandler(event) as RsmSnackbarVisuals? }
    // The wishlist flow also carries ADDED_TO_SHOPPING_LIST, and that constant is reported as a
    // success, the same as a wishlist addition.
    CollectSnackbarEvent(
        flow = viewModel.wishlistFlow,
        coroutineScope = snackbarScope,
        snackbarHostState = snackbarHostState,
    ) { event ->
        when (event as WishlistEvent) {
            WishlistEvent.ADDED_TO_WISHLIST ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_addToWishlist), SnackbarStyle.Success)
            WishlistEvent.REMOVED_FROM_WISHLIST ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_addToWishlistRemove), SnackbarStyle.Info)
            WishlistEvent.ADDED_TO_SHOPPING_LIST ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_addToShoppingList), SnackbarStyle.Success)
        }
    }
    // The page-shown event type has a single constant, so every event in this flow produces the
    // same success snackbar.
    CollectSnackbarEvent(
        flow = viewModel.pageShownFlow,
        coroutineScope = snackbarScope,
        snackbarHostState = snackbarHostState,
    ) { event ->
        when (event as PageShownEvent) {
            PageShownEvent.ADDED_TO_CORNER_STORE ->
                RsmSnackbarVisuals(context.getString(R.string.snack_bar_CRMCampaign_shownPage), SnackbarStyle.Success)
        }
    }

    // While a request is held, the dialog shows its popup text. Dismissing sets the state back to
    // null. Confirming adds the request's product with quantity 1 through the actions delegate,
    // which passes it on to the view model's addToCart.
    showBiocideDialog?.let { showDialog ->
        BiocideConfirmDialog(
            text = showDialog.popupText,
            onDismissRequest = { showBiocideDialog = null },
            onConfirm = {
                componentActions.onProductAdded(
                    showDialog.product,
                    1,
                )
            },
        )
    }

    // Remembered without keys, so it keeps the callbacks, scroll state, context and uri handler
    // from the first composition. Unlike componentActions, it is never rebuilt when inputs change.
    // Anchor scrolls run on the shared scope: an anchor at 300.7 px scrolls to 260, and one at 25
    // px to 0.
    val actionTargetHandler = remember {
        ActionTargetHandlerImpl(
            onOpenDeeplink = onOpenDeeplink,
            onGoToCoupon = onGoToCoupon,
            onProductSelected = ProductEanHandler(onGoToProduct),
            onGoToCatalog = onGoToCatalog,
            onGoToPage = onGoToPage,
            onAnchorResolved = { position: Float ->
                snackbarScope.launch { scrollToAnchor(position, scrollState) }
            },
            // External links leave the app; in-app ones go through the screen's UriHandler.
            onOpenExternalBrowser = { uri: Uri -> com.urbanairship.android.layout.util.ContextBoundCallback<Unit>(17, context).invoke(uri) },
            onOpenInAppBrowser = { uri: Uri -> uriHandler.openUri(uri.toString()) },
            onGoToShoppingCategory = onGoToShoppingCategory,
            // A target that cannot be handled shows the error toast.
            onError = { _: Exception -> com.urbanairship.android.layout.util.ContextBoundCallback<Unit>(18, context).invoke(null) },
        )
    }
    // Both handlers are visible to every component composed inside HomeScreenContent; code outside
    // this block does not see them.
    CompositionLocalProvider(
        LocalComponentActionsDelegate provides componentActions,
        LocalActionTargetHandler provides actionTargetHandler,
    ) {
        HomeScreenContent(
            modifier,
            snackbarHostState,
            content,
            viewModel,
            scrollState,
            behavior,
            uiState,
            isLoading,
        ).invoke()
    }
}

/**
 * Installs one tracking object under six locals. Coupon gallery, product slider, expansion panel,
 * product and campaign components all report through the same behavior, whichever local they read.
 */
@Composable
fun PageComponents(
    modifier: Modifier,
    page: Page,
    scrollState: ScrollState,
    behavior: PageTrackingBehavior,
) {
    CompositionLocalProvider(
        LocalCouponGalleryTrackingBehavior provides behavior,
        LocalProductSliderTrackingBehavior provides behavior,
        LocalExpansionPanelTrackingBehaviour provides behavior,
        LocalProductTrackingBehavior provides behavior,
        LocalCampaignCardTrackingBehaviour provides behavior,
        LocalTrackingBehavior provides behavior,
    ) {
        // The modifier, scroll state and page are handed to ComposeContentLambda, which is invoked
        // at once so that it runs inside the tracking locals above.
        ComposeContentLambda(modifier, scrollState, page, 8).invoke()
    }
}
