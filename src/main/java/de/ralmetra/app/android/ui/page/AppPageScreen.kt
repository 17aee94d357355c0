/*
 * Connects a shared page composable to this app's navigation. Each user action that the page
 * reports arrives as a callback and becomes a NavController move, an activity start or an opened
 * URI. Some callbacks build navigation directions here with their arguments. Others are routed
 * through NavigationActionHandler, chosen by an integer kind. The NavController is fetched through
 * a function whenever a callback fires, while the Android context is read once during composition
 * and reused by the callbacks.
 */
package de.ralmetra.app.android.ui.page

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToDorriliaParticipation
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToLotteryParticipation
import de.ralmetra.app.android.ui.product.TextTagRef
import de.ralmetra.app.android.ui.profile.address.EditAddressActivity
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openUri
import de.ralmetra.app.feature.pages.ui.BasePageViewModel
import de.ralmetra.app.feature.pages.ui.PageScreen
import de.ralmetra.app.feature.product.ui.ProductFlag.Companion.toTag
import de.ralmetra.tracking.bloomreach.BloomreachRef
import de.ralmetra.tracking.models.SearchContext

/**
 * Passes viewModel and every callback to PageScreen, which hands the page title and cart count to
 * content. The modifier and scrollState go straight through, and a fresh remembered scroll state
 * is used when none is given.
 */
@Composable
fun AppPageScreen(
    viewModel: BasePageViewModel,
    deeplinkHandler: DeeplinkHandler,
    findNavController: () -> NavController,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.(title: String?, cartCount: Int?) -> Unit,
) {
    // This is read during composition so the click callbacks below can start activities and open
    // URIs, since they are not composable and cannot read LocalContext themselves.
    val context = LocalContext.current
    // Navigation actions shared with the compiled handler of these callbacks (by kind).
    val navigation = { kind: Int -> NavigationActionHandler(kind, findNavController) }
    // Each lambda calls findNavController() only when it fires, so the controller is looked up at
    // click time rather than captured once when the screen is composed.
    PageScreen(
        viewModel = viewModel,
        onGoToCoupon = { couponId ->
            findNavController().navigate(PageFragmentDirections.toCouponDetails().apply {
                // The coupon details destination is opened by id here and by EAN in the next
                // callback, and each direction sets only one of the two.
                setId(couponId.value)
            })
        },
        onGoToCouponByEan = { ean ->
            findNavController().navigate(PageFragmentDirections.toCouponDetails().apply {
                setEan(ean.value)
            })
        },
        onGoToProduct = { ean, trackingToken ->
            val productId = ean.value
            findNavController().navigate(
                MainNavDirections.toProductDetails(productId, BloomreachRef.productUrl(productId), trackingToken, false)
            )
        },
        onEditAddress = { context.startActivity(EditAddressActivity.createIntent(context)) },
        onGoToProfile = { findNavController().navigate(MainNavDirections.toProfile()) },
        onLegalClick = { legals -> navigation(8)(legals) },
        onGoToCampaignDetails = { campaignId -> navigation(0)(campaignId) },
        onGoToDorriLiaDetails = { dorriLiaId -> navigation(1)(dorriLiaId) },
        onGoToDorriLiaParticipationDetails = { dorriLiaId, trackingContext ->
            findNavController().navigateToDorriliaParticipation(dorriLiaId, trackingContext)
        },
        onGoToDorriLiaClaim = { dorriLia -> navigation(2)(dorriLia) },
        onGoToLegoLotteryDetails = { lotteryId -> navigation(3)(lotteryId) },
        onGoToLegoLotteryParticipationDetails = { lotteryId, trackingContext ->
            findNavController().navigateToLotteryParticipation(lotteryId, trackingContext)
        },
        onSelectProductVariant = { selectedVariant, variants ->
            findNavController().navigateSafely(
                MainNavDirections.toProductVariantSelection(variants.toTypedArray(), selectedVariant)
            )
        },
        onCouponDisruptorClick = { state -> navigation(4)(state) },
        onProductFlagClick = { ean, flag, trackingToken ->
            val direction = MainNavDirections.toProductDetails(
                ean.value,
                BloomreachRef.productUrl(ean.value),
                trackingToken,
                false
            ).apply {
                // This opens the same product details as onGoToProduct, but also asks that screen
                // to scroll to the text section tagged for the clicked flag.
                setScrollToTextTag(TextTagRef(flag.toTag()))
            }
            findNavController().navigate(direction)
        },
        onShowAllProductsClick = { title, eans, retailMediaOptions ->
            findNavController().navigate(
                PageFragmentDirections.toProductSearchResult(
                    SearchOption.EanListV2(eans.map(::ProductEan), retailMediaOptions, title.orEmpty()),
                    SearchContext.LANDING_PAGE,
                )
            )
        },
        onOpenDeeplink = { uri ->
            // Only app deeplinks go to the handler; any other uri opens outside the app.
            if (uri.scheme != "ralmetra") {
                // A uri whose scheme is not exactly ralmetra goes to RsmUriHandler using the
                // captured context. That includes a uri with no scheme, because null is not equal
                // to ralmetra, and an upper-case RALMETRA, because the comparison is
                // case-sensitive.
                RsmUriHandler(context).openUri(uri)
            } else {
                // Resolution starts only when subscribed. The subscription is not stored, and
                // nothing here reacts to its result.
                deeplinkHandler.resolveUri(context, uri).subscribe()
            }
        },
        onGoToShoppingCategory = { categoryId -> navigation(5)(categoryId) },
        onGoToCatalog = { catalogUrl -> navigation(6)(catalogUrl) },
        onGoToPage = { pageId -> navigation(7)(pageId) },
        modifier = modifier,
        scrollState = scrollState,
        content = content,
    )
}
