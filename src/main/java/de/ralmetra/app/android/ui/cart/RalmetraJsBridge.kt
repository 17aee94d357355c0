/*
 * Takes checkout events from page JavaScript as JSON strings and turns each into a typed
 * RalmetraJsEvent. notifyApp decodes every message twice: first as BaseEvent to read eventType,
 * then as the concrete class that type selects. Unknown types and messages that fail to decode are
 * logged and dropped. Each call passes at most one decoded event to the listener.
 */
package de.ralmetra.app.android.ui.cart

import android.webkit.JavascriptInterface
import de.ralmetra.app.android.ui.cart.AnalyticsJsEvent.CheckoutAddPaymentInfo
import de.ralmetra.app.android.ui.cart.AnalyticsJsEvent.CheckoutAddShippingInfo
import de.ralmetra.app.android.ui.cart.AnalyticsJsEvent.CheckoutBeginCheckout
import de.ralmetra.app.android.ui.cart.AnalyticsJsEvent.CheckoutPurchase
import de.ralmetra.app.android.ui.cart.AnalyticsJsEvent.CheckoutScreenView
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import kotlinx.serialization.SerializationException
import timber.log.Timber

/**
 * An interface defining methods that can be called from JavaScript.
 */
class RalmetraJsBridge(
    private val eventListener: CheckoutFragmentCallback,
) {

    /**
     * JavaScript can call this method once the object is registered on a WebView. The WebView runs
     * it on a background thread, so the listener is invoked on that thread as well.
     */
    @Suppress("HardCodedStringLiteral")
    @JavascriptInterface
    fun notifyApp(eventAsJson: String) {
        val event: RalmetraJsEvent? = try {
            val baseEvent = json.decodeFromString<BaseEvent>(eventAsJson)
            // Example: a message with eventType "CheckoutCancel" matches that branch and is
            // decoded again in full as CheckoutCancel. The match is exact and case-sensitive, so
            // "checkoutCancel" falls through to the unknown-type branch.
            when (baseEvent.eventType) {
                "CheckoutAddPaymentInfo" ->
                    json.decodeFromString<CheckoutAddPaymentInfo>(eventAsJson)

                "CheckoutAddShippingInfo" ->
                    json.decodeFromString<CheckoutAddShippingInfo>(eventAsJson)

                "CheckoutBeginCheckout" ->
                    json.decodeFromString<CheckoutBeginCheckout>(eventAsJson)

                "CheckoutCancel" ->
                    json.decodeFromString<CheckoutCancel>(eventAsJson)

                "CheckoutOpenLegal" ->
                    json.decodeFromString<CheckoutOpenLegal>(eventAsJson)

                "CheckoutOpenURLExternal" ->
                    json.decodeFromString<CheckoutOpenURLExternal>(eventAsJson)

                "CheckoutOpenURLInternal" ->
                    json.decodeFromString<CheckoutOpenURLInternal>(eventAsJson)

                "CheckoutPurchase" ->
                    json.decodeFromString<CheckoutPurchase>(eventAsJson)

                // Only this branch takes its type string from a class constant; the others are
                // literals.
                CheckoutShowProduct.EVENT_TYPE ->
                    json.decodeFromString<CheckoutShowProduct>(eventAsJson)

                "CheckoutScreenView" ->
                    json.decodeFromString<CheckoutScreenView>(eventAsJson)

                else -> {
                    Timber.w(
                        "Received unknown event type from JS bridge:\n\t%s",
                        eventAsJson,
                    )
                    // Returning null here skips the listener below without throwing.
                    null
                }
            }.also {
                if (it != null) {
                    Timber.i(
                        "Received well-formed event from JS bridge:\n\t%s\n\t%s",
                        it,
                        eventAsJson,
                    )
                }
            }
        } catch (e: SerializationException) {
            // A message that is no JSON or has no eventType, or a known type with a malformed
            // payload, is dropped instead of forwarded.
            Timber.w(
                e,
                "Failed to parse event from JS bridge:\n\t%s",
                eventAsJson,
            )
            // A decoding failure ends the same way as an unknown type: nothing is forwarded.
            null
        }
        if (event != null) {
            eventListener(event)
        }
    }
}
