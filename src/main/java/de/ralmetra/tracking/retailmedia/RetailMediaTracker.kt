/*
 * Forwards each retail media event to the matching call on retailMediaApi: clicks, impressions and
 * add-to-cart go out with their tracking token, and orders go through an authenticated call. All
 * three lateinit fields must be assigned before track runs. For an order, clientId and
 * clientSecret are first exchanged for an access token, and the shopper and session ids come from
 * retailMedia. Failures are reported to MonitorEvents instead of being thrown, except for
 * coroutine cancellation.
 */
package de.ralmetra.tracking.retailmedia

import de.ralmetra.logging.MonitorEvents
import de.ralmetra.tracking.event.RetailMediaEvent
import de.ralmetra.tracking.retailmedia.web.RetailMediaApi
import de.ralmetra.tracking.retailmedia.web.RetailMediaApiImpl

import java.util.concurrent.CancellationException

internal class RetailMediaTracker(
    private val retailMedia: RetailMedia,
) {
    /**
     * Read only for Order events; if it is unset, the access throws inside track and is reported,
     * not thrown.
     */
    internal lateinit var clientId: String
    internal lateinit var clientSecret: String
    internal lateinit var retailMediaApi: RetailMediaApiImpl


    /**
     * AdClick and AdImpression send a null ean, unlike their product variants.
     */
    suspend fun track(event: RetailMediaEvent) {
        try {
            when (event) {
                is RetailMediaEvent.ProductAdClick -> {
                    retailMediaApi.trackAdClick(
                        trackingToken = event.trackingToken,
                        ean = event.ean
                    )
                }

                is RetailMediaEvent.ProductAdImpression -> retailMediaApi.trackAdImpression(
                    trackingToken = event.trackingToken,
                    ean = event.ean
                )

                is RetailMediaEvent.Order -> {
                    // A fresh token is fetched for every order and is not kept between calls.
                    val token = retailMediaApi.authenticate(
                        clientId = clientId,
                        clientSecret = clientSecret,
                    ).accessToken
                    retailMediaApi.trackOrder(
                        accessToken = token,
                        trackable = event.purchaseTrackable,
                        shopperId = retailMedia.getShopperId(),
                        sessionId = retailMedia.getSessionId(),
                    )
                }


                is RetailMediaEvent.AdClick -> retailMediaApi.trackAdClick(
                    trackingToken = event.trackingToken,
                    ean = null
                )

                is RetailMediaEvent.AdImpression -> retailMediaApi.trackAdImpression(
                    trackingToken = event.trackingToken,
                    ean = null
                )

                is RetailMediaEvent.AddToCart -> retailMediaApi.trackAddToCart(
                    trackingToken = event.trackingToken,
                    ean = event.ean
                )
            }
        } catch (exception: Exception) {
            // Rethrowing keeps the coroutine cancellable instead of reporting cancellation as an
            // error.
            if (exception is CancellationException) throw exception // Ensure proper cancellation

            MonitorEvents.reportRetailMediaError(
                exception,
                event.name
            )
        }
    }

}
