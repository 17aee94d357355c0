/*
 * Applies a user's consent response through the controller, storing the controller id if
 * isStoreControllerId is set. Only after that finishes does it run the home action on the
 * controller's dispatcher.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.UsercentricsConsentUserResponse
import kotlinx.coroutines.withContext

internal class ReadyStatusHandler(
    private val controller: UsercentricsConsentController,
    private val response: UsercentricsConsentUserResponse?,
    private val isStoreControllerId: Boolean,
    private val executeHomeAction: () -> Any?,
) {
    suspend operator fun invoke() {
        controller.handleUserResponse(
            response,
            isStoreControllerId,
        )
        withContext(controller.dispatcher) {
            executeHomeAction()
        }
    }
}
