/*
 * Declares the suspending order-tracking call, which takes an access token and optional shopper
 * and session ids.
 */
package de.ralmetra.tracking.retailmedia.web

import de.ralmetra.tracking.models.PurchaseTrackable

interface RetailMediaApi {

    suspend fun trackOrder(
        accessToken: String,
        purchaseTrackable: PurchaseTrackable,
        shopperId: String?,
        sessionId: String?
    )
}
