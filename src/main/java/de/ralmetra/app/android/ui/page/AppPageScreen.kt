package de.ralmetra.app.android.ui.page

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.product.TextTagRef
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.feature.pages.ui.BasePageViewModel
import de.ralmetra.app.feature.pages.ui.PageScreen
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.tracking.bloomreach.BloomreachRef

/**
 * Wires every PageScreen callback to a navigation action or the deeplink handler. The
 * NavController is fetched through the lambda each time a callback fires, not once during
 * composition.
 */
@Composable
fun AppPageScreen(
    viewModel: BasePageViewModel,
    deeplinkHandler: DeeplinkHandler,
    findNavController: () -> NavController,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable () -> Unit,
) {
    // LocalContext can only be read during composition, so it is captured here for the deeplink
    // callback, which runs later from a click.
    val context = LocalContext.current
    PageScreen(
        viewModel = viewModel,
        onCouponClicked = { couponId ->
            findNavController().navigate(PageFragmentDirections.toCouponDetails().apply {
                // Only the coupon id is set here. The scan path below sets the EAN instead, so
                // each route fills one argument and leaves the other at its default.
                setId(couponId.value)
            })
        },
        onCouponScanClicked = { ean ->
            findNavController().navigate(PageFragmentDirections.toCouponDetails().apply {
                setEan(ean.value)
            })
        },
        onCouponOpenProductDetailsClicked = { ean, scrollPosition ->
            val productId = ean.value
            val direction =
                MainNavDirections.toProductDetails(
                    productId,
                    BloomreachRef.productUrl(productId),
                    scrollPosition,
                    false
                )
            findNavController().navigate(direction)
        },
        onEmptyPageRefreshClicked =
            { findNavController().navigate(PageFragmentDirections.toPageRefreshing()) },
        onEmptyPageBackClicked = {
            findNavController().navigate(
                PageFragmentDirections.toPageLanding(),
                NavOptions.Builder().setPopUpTo(R.id.nav_page_landing, true).build()
            )
        },
        onErrorPageBackClicked = { findNavController().navigate(PageFragmentDirections.toPageError()) },
        onScrollToTextTag = {
            findNavController().navigate(PageFragmentDirections.toNavSurveys())
        },
        onStoreLinkClicked = { findNavController().navigate(PageFragmentDirections.toStorePage()) },
        onWishlistRetry = { _, _ -> findNavController().navigate(PageFragmentDirections.toPageMyAccount()) },
        onPageAccountClicked = { findNavController().navigate(PageFragmentDirections.toPageMyAccount()) },
        onAccountGiveaways = { findNavController().navigate(PageFragmentDirections.toGiveaways()) },
        onShowAllRecentlyViewedClicked = { _, _ -> findNavController().navigate(PageFragmentDirections.toPageRecentlyViewed()) },
        onProductOpenProductDetailsClicked = { ean, scrollPosition ->
            val direction =
                MainNavDirections.toProductDetails(
                    ean.value,
                    BloomreachRef.productUrl(ean.value),
                    scrollPosition,
                    false
                )
            findNavController().navigate(direction)
        },
        onMyAccountClicked = { findNavController().navigate(PageFragmentDirections.toPageMyAccount()) },
        onProductScrollToTextTag = { ean, flag, scrollPosition ->
            val direction = MainNavDirections.toProductDetails(
                ean.value,
                BloomreachRef.productUrl(ean.value),
                scrollPosition,
                false
            ).apply {
                // The scroll target is an optional argument that the factory does not take, so it
                // is set afterwards. The ProductFlag is turned into its tag and wrapped so product
                // details can scroll to that text.
                setScrollToTextTag(TextTagRef(ProductFlag.toTag(flag)))
            }
            findNavController().navigate(direction)
        },
        onFavoritesCouponClicked = { couponId, _, _ ->
            findNavController().navigate(PageFragmentDirections.toCouponDetails().apply {
                // This goes to the same destination as onCouponClicked. The two extra callback
                // values are ignored.
                setId(couponId.value)
            })
        },
        onDeepLinkClicked = {
            deeplinkHandler.handleDeeplinkOrOpenBrowser(
                it, context
            )
        },
        onMyAccountOrders = { findNavController().navigate(PageFragmentDirections.toOrderOverview()) },
        onMyAccountLeasebike = { findNavController().navigate(PageFragmentDirections.toLeasebike()) },
        onMyAccountCashback = { findNavController().navigate(PageFragmentDirections.toRebateOverview()) },
        modifier = modifier,
        scrollState = scrollState,
        content = content,
    )
}
