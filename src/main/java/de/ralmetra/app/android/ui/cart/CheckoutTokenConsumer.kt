/*
 * Takes the checkout URL and token fetch result and either loads the checkout page or reports an
 * error. On success it configures the web view and attaches chrome and page clients wired back to
 * the checkout screen. It then loads the URL with the access token sent as a request header.
 * Failure and NoConnection both end in onAccessTokenError with a null argument.
 */
package de.ralmetra.app.android.ui.cart

import android.net.Uri
import de.ralmetra.app.android.databinding.FragmentCheckoutBinding
import de.ralmetra.app.android.domain.account.GetWebCheckoutToken
import de.ralmetra.env.RsmEnv
import io.reactivex.functions.Consumer

class CheckoutTokenConsumer(
    val fragment: CheckoutFragment,
    val binding: FragmentCheckoutBinding,
) : Consumer<Pair<Uri, GetWebCheckoutToken.Outcome>> {
    override fun accept(pair: Pair<Uri, GetWebCheckoutToken.Outcome>) {
        val (webUri, tokenOutcome) = pair
        when (tokenOutcome) {
            is GetWebCheckoutToken.Outcome.Success -> {
                val accessToken = tokenOutcome.token
                binding.webView
                    .apply {
                        // DOM storage and JavaScript are enabled before loadUrl so the checkout
                        // page and the bridge registered by CheckoutFragmentCallback can run.
                        settings.domStorageEnabled = true
                        settings.javaScriptEnabled = true
                        // Only non-production environments replace the user agent string;
                        // production keeps the WebView default.
                        if (RsmEnv.current != RsmEnv.PRODUCTION) {
                            settings.userAgentString = "ShopApp/5.0.0 (iPhone; YOUR_USER_AGENT_TOKEN)"
                        }
                        settings.setSupportMultipleWindows(true)
                        webChromeClient = CheckoutWebChromeClient()
                        // The page client receives the action that hides the loading indicator,
                        // the callback that marks a legal page open, and a callback bound to the
                        // fragment and this web view.
                        webViewClient = CheckoutWebViewClient(
                            CartCheckoutActions(binding, 3),
                            CheckoutFragmentCallback(fragment, 2),
                            CartSwitchCallback(1, fragment, this),
                        )

                        // These headers go with this one loadUrl request only, not with later
                        // navigation the page performs itself.
                        val headers = mapOf(
                            "X-Access-Token" to accessToken,
                            "Platform" to "Android",
                        )
                        loadUrl(webUri.toString(), headers)
                    }
            }
            // Failure is matched as an object and NoConnection by type; both pass null because
            // there is no throwable to report.
            GetWebCheckoutToken.Outcome.Failure,
            is GetWebCheckoutToken.Outcome.NoConnection,
            -> fragment.onAccessTokenError(null)
        }
    }
}
