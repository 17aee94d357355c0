/*
 * Handles a failed readiness check. It logs the error's cause when an error is present, sets every
 * stored consent to PENDING through the controller, and then runs the home action on the
 * controller's dispatcher.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.errors.UsercentricsError
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class IsReadyFailureHandler(
    private val error: UsercentricsError?,
    private val controller: UsercentricsConsentController,
    private val executeHomeAction: () -> Any?
) {
    suspend operator fun invoke() {
        Timber.d("Usercentrics.isReady onFailure callback")
        error?.let {
            Timber.e(it.cause, "Error on is ready check, suspend consents")
        }
        controller.suspendConsents()
        withContext(controller.dispatcher) {
            executeHomeAction()
        }
    }
}
