/*
 * Sets up the checkout web screen and relays its events. Setup shows the loading indicator and
 * registers a JavaScript bridge whose events come back to this class as kind 1. It then starts
 * fetching the checkout URL and token, and CheckoutTokenConsumer loads the result into the web
 * view. Bridge events are posted to the main thread before the fragment handles them.
 */
package de.ralmetra.app.android.ui.cart

import androidx.lifecycle.lifecycleScope
import de.ralmetra.app.android.databinding.FragmentCheckoutBinding
import de.ralmetra.app.android.ui.shared.runOnMainThread
import de.ralmetra.app.android.ui.shared.rxSingleCompat
import de.ralmetra.app.android.ui.shared.subscribeSingle
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults

/**
 * Kind 0 sets up the checkout screen, kind 1 handles a RalmetraJsEvent, and any other kind marks a
 * legal page as open.
 */
class CheckoutFragmentCallback(
    val fragment: CheckoutFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = value as FragmentCheckoutBinding
                // Loading is switched on before the fetch starts; CartCheckoutActions kind 3,
                // which CheckoutTokenConsumer hands to the web view client, hides it again.
                binding.checkoutLoading.setLoading(true)

                with(binding.toolbar) {
                    setNavigationOnClickListener(CartSwitchClickListener(fragment, 4))
                    applyRespectWithDefaults()
                }

                val appInterface = RalmetraJsBridge(CheckoutFragmentCallback(fragment, 1))
                binding.webView.apply {
                    // The bridge is added before any page is loaded, because WebView only exposes
                    // injected objects to pages loaded afterwards.
                    addJavascriptInterface(appInterface, "Android")
                }

                // The subscription is kept in fragment.disposables. A fetch error reaches
                // onAccessTokenError with its throwable, while a successful result goes to
                // CheckoutTokenConsumer.
                fragment.disposables.add(
                    subscribeSingle(
                        rxSingleCompat(fragment.viewLifecycleOwner.lifecycleScope) { fragment.fetchCheckoutUrlAndToken() },
                        CheckoutTokenConsumer(fragment, binding),
                    ) { fragment.onAccessTokenError(it) },
                )
            }
            1 -> {
                val event = value as RalmetraJsEvent
                // WebView runs JavaScript interface calls off the main thread, so the event is
                // posted to the main thread before the fragment handles it.
                runOnMainThread(CartEventRunnable(1, fragment, event))
            }
            else -> {
                fragment.isLegalPageOpen = true
            }
        }
    }
}
