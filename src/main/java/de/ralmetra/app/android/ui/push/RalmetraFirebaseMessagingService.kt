/*
 * Receives Firebase messages and token updates and hands them to the injected PushManager. Each
 * message is wrapped in a Runnable that runs at once, or is stored as pendingTask while a sync is
 * pending. A new token is passed to PushManager, saved in its preferences and forwarded to
 * Airship.
 */
package de.ralmetra.app.android.ui.push

import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.business.PushManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Service for receiving Firebase push messages.
 */
@AndroidEntryPoint
open class RalmetraFirebaseMessagingService : Hilt_RalmetraFirebaseMessagingService() {

    /**
     * Filled in by Hilt when the service is created.
     */
    @Inject
    lateinit var pushManager: PushManager

    override fun onMessageReceived(message: RemoteMessage) {
        pushManager.run {
            // Inside this run block, this is the Runnable, so the deferred branch stores the whole
            // handling step.
            Runnable { handleMessage(applicationContext, message) }.run {
                with(message.data) {
                    // The refresh runs at once, even when message handling is deferred.
                    if (containsKey("updateRemoteConfig")) {
                        Timber.i("Update remote config triggered")
                        pushManager.familyAndFriendsRepository.refresh()
                    }
                }
                // Defer handling while a sync is pending
                if (!syncPending) run() else pendingTask = this
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("onTokenRefresh, new token received")

        pushManager.run {
            onNewPushToken(applicationContext, token)
            // The latest token overwrites any earlier one saved under this key.
            preferences.edit {
                putString("fcm_token_key", token)
            }
        }

        // Also set the push token in Urban Airship
        AirshipFirebaseIntegration.processNewToken(applicationContext, token)
    }
}
