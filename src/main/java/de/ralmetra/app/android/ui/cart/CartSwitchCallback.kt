/*
 * Handles two kinds of callback, chosen by [id]. Id 0 opens the product details of a cart entry
 * and attaches the clicked flag as a text tag reference. Any other id decides how the checkout
 * reacts to a web view error. [first] and [second] hold the objects each branch casts to: the
 * adapter and entry, or the fragment and web view. The input is cast to the flag or the error. A
 * critical error is logged, shown in a snackbar and ends the checkout; any other error ends it
 * with a general error only while no legal page is open. Every call returns Unit.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.product.TextTagRef
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showActivitySnackbar
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.product.ui.ProductFlag.Companion.toTag
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.logging.Monitor
import de.ralmetra.tracking.bloomreach.BloomreachRef
import timber.log.Timber

/**
 * Product flag clicks in the cart and web view errors of the checkout, selected by [id].
 */
class CartSwitchCallback(
    val id: Int,
    val first: Any,
    val second: Any
) : Function1<Any, Any> {

    override operator fun invoke(input: Any): Any {
        when (id) {
            0 -> {
                // The casts assume id 0 was built with a CartAdapter and a CartEntryModel; any
                // other arguments throw ClassCastException here.
                val cartAdapter: CartAdapter = first as CartAdapter
                val entry: CartUiModel.CartListItem.CartEntryModel = second as CartUiModel.CartListItem.CartEntryModel
                val flag: ProductFlag = input as ProductFlag
                val controller: NavHostController = cartAdapter.mainNavigationController.navController
                val ean = entry.ean
                // The details screen is addressed by the entry's EAN and the Bloomreach product
                // URL built from that same EAN; the last two arguments are null and false.
                val details = MainNavDirections.ToProductDetails(
                    ean,
                    BloomreachRef.productUrl(ean),
                    null,
                    false
                )
                val tag: Product.Text.Tag = flag.toTag()
                // The flag is converted to a Product.Text.Tag and stored on the directions after
                // construction, before navigating, so the target travels with the details request.
                details.scrollToTextTag = TextTagRef(tag)
                controller.navigateSafely(details)
                return Unit
            }
            else -> {
                val checkoutFragment: CheckoutFragment = first as CheckoutFragment
                val webView = second as WebView
                // Loading errors need no host check, so a failed main-frame load of any host is
                // critical.
                val webViewError: WebViewError = input as WebViewError
                // Critical errors are main frame failures and navigations to essential hosts answered with an error code
                val shouldCancelCheckout: Boolean = when (webViewError) {
                    is WebViewError.LoadingError ->
                        webViewError.request.isForMainFrame || webViewError.isLikelyNavigationRequest
                    is WebViewError.HttpError -> {
                        val response = webViewError.errorResponse
                        val request = webViewError.request
                        // Only main-frame responses whose status code is listed in the fragment's
                        // errorCodes can be critical; an image or script request is never
                        // critical, whatever its status.
                        if (request.isForMainFrame && checkoutFragment.errorCodes.contains(response.statusCode)) {
                            val host = request.url.host
                            // The suffix match is case-sensitive, so only hosts ending exactly in
                            // store.example or store-eu.example count as essential; a null host is
                            // treated as non-essential.
                            if (host != null && (host.endsWith("store.example", false)
                                        || host.endsWith("store-eu.example", false))
                            ) {
                                // The header map is keyed by exact string, so both spellings of
                                // Sec-Fetch-Mode are tried.
                                val fetchMode = request.requestHeaders["Sec-Fetch-Mode"]
                                    ?: request.requestHeaders["sec-fetch-mode"]
                                // A present fetch mode decides alone, so a value such as cors is
                                // non-critical even when isLikelyNavigationRequest is true.
                                // Without the header, the likely-navigation flag is checked first
                                // and the mime type last.
                                if (fetchMode != null) {
                                    fetchMode == "navigate"
                                } else if (webViewError.isLikelyNavigationRequest) {
                                    true
                                } else {
                                    // A null mime type compares as not equal to true, so an error
                                    // response without a mime type is non-critical.
                                    response.mimeType?.startsWith("text/html", false) == true
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                }
                if (shouldCancelCheckout) {
                    Timber.d(
                        "Leaving web checkout because of critical error on essential host '" +
                            webViewError.request.url.host + "': " + webViewError
                    )
                    // Host and description are read before the log call so that its attributes
                    // block adds these values.
                    val host = webViewError.request.url.host
                    val errorDescription = webViewError.toString()
                    Monitor.log(
                        Monitor.Scope.Domain.Cart,
                        Monitor.Level.ERROR,
                        "An error occurred, which is critical in context of the checkout.",
                        null
                    ) {
                        "host" to host
                        "webViewError" to errorDescription
                    }
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached to an activity.
                    val activity: FragmentActivity = checkoutFragment.requireActivity()
                    // The snackbar text is resolved later from a Context through id 8 of
                    // CartSwitchFunction.
                    @Suppress("UNCHECKED_CAST")
                    activity.showActivitySnackbar(
                        errorStyle,
                        AnchorView.WalletFab,
                        CartSwitchFunction(8) as (Context) -> String
                    )
                    // The snackbar is shown on the activity, not the fragment, so it can outlive
                    // the checkout screen that navigateAway leaves.
                    checkoutFragment.navigateAway()
                } else if (!checkoutFragment.isLegalPageOpen) {
                    // A non-critical error still ends the checkout while isLegalPageOpen is false;
                    // it shows the general error instead of the snackbar.
                    Timber.d("Leaving web checkout, due to error in web view before first page started to load: $webViewError")
                    val host = webViewError.request.url.host
                    val errorDescription = webViewError.toString()
                    Monitor.log(
                        Monitor.Scope.Domain.Cart,
                        Monitor.Level.ERROR,
                        "An error occurred during the initial page load of the checkout.",
                        null
                    ) {
                        "host" to host
                        "webViewError" to errorDescription
                    }
                    ErrorHandler.showGeneralError(webView.context)
                    checkoutFragment.navigateAway()
                } else {
                    // Once a legal page is open, non-critical errors are only logged as warnings
                    // and the user stays in the checkout.
                    Timber.w(
                        "Ignoring error in web view because it already started successfully: %s",
                        webViewError.toString()
                    )
                }
                return Unit
            }
        }
    }
}
