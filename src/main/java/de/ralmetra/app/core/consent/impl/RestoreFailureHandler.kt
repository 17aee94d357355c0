/*
 * Handles a failed user-session restore the same way as a failed readiness check. It logs the
 * error's cause if an error is present, marks every stored consent PENDING, and then runs the home
 * action on the controller's dispatcher.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.errors.UsercentricsError
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class RestoreFailureHandler(
    private val error: UsercentricsError?,
    private val controller:UsercentricsConsentController,
    private val executeHomeAction: () -> Any?
) {
    suspend operator fun invoke() {
        Timber.d("Usercentrics.instance.restoreUserSession onFailure callback")
        error?.let {
            Timber.e(it.cause, "Error on restoring user session, disable all until next restore succeeded")
        }
        controller.suspendConsents()
        withContext(controller.dispatcher) {
            executeHomeAction()
        }
    }
}
