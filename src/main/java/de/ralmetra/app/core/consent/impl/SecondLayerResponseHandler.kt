/*
 * Applies a second-layer consent response through the controller, never storing the controller id
 * and running no follow-up action.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.UsercentricsConsentUserResponse

internal class SecondLayerResponseHandler(
    private val controller: UsercentricsConsentController,
    private val response: UsercentricsConsentUserResponse?
) {
    suspend operator fun invoke() {
        controller.handleUserResponse(response, isStoreControllerId = false)
    }
}
