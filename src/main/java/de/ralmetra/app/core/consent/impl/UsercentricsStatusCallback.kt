/*
 * Handles a Usercentrics ready status in one of two modes, chosen by kind. With kind 0 it compares
 * the locally stored controller id with the SDK's current id. An absent or empty id passes the
 * status to handleStatus with true, and a matching id passes it with false. A mismatch discards
 * the status and restores the stored session instead. That restore gets a new callback of kind 1
 * and a ConsentErrorHandler. Any other kind always passes the status to handleStatus with false.
 */
package de.ralmetra.app.core.consent.impl

import android.content.Context
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsReadyStatus
import timber.log.Timber

class UsercentricsStatusCallback(
    private val controller: UsercentricsConsentController,
    private val context: Context,
    private val homeCallback: () -> Any?,
    private val kind: Int
) : (UsercentricsReadyStatus) -> Unit {
    override fun invoke(status: UsercentricsReadyStatus) {
        when (kind) {
            0 -> {
                Timber.d("Usercentrics.isReady onSuccess callback\nGet user's controllerId from Northwind backend")
                val store = controller.controllerIdStore
                val facade = controller.usercentricsFacade
                // This cast throws ClassCastException if the controller holds any other store
                // implementation.
                val source = store as UsercentricsControllerIdStoreImpl
                val storedControllerId =
                    source.source.getControllerId()?.also {
                        Timber.d("- storedControllerId: %s", it)
                    }
                when {
                    // Null and empty both count as no stored id.
                    storedControllerId.isNullOrEmpty() -> {
                        Timber.d("No stored controller id found")
                        controller.handleStatus(context, status, true, homeCallback)
                    }

                    // The id is smart-cast to non-null here, and equals compares the string
                    // contents.
                    !storedControllerId.equals(
                        facade.getControllerId()
                    ) -> {
                        Timber.d("Stored controllerId differs from Usercentrics.instance.getControllerId()\nStatus responded by Usercentrics.isReady ignored\nCall Usercentrics.instance.restoreUserSession")
                        val usercentrics =
                            Usercentrics.instance
                        // Kind 1 makes the restore result skip the comparison, so a restore cannot
                        // trigger another restore.
                        val success =
                            UsercentricsStatusCallback(
                                controller,
                                context,
                                homeCallback,
                                1
                            )
                        val error =
                            ConsentErrorHandler(controller, homeCallback, 1)
                        usercentrics.restoreUserSession(
                            storedControllerId, success, error
                        )
                    }

                    else -> {
                        Timber.d("Stored controllerId is equal to Usercentrics.instance.getControllerId()")
                        controller.handleStatus(context, status, false, homeCallback)
                    }
                }
            }

            else -> {
                Timber.d("Usercentrics.instance.restoreUserSession onSuccess callback")
                controller.handleStatus(context, status, false, homeCallback)
            }
        }
    }
}
