package de.ralmetra.app.integration.dorsalin

import android.app.NotificationManager
import android.content.Context

/**
 * Facade for Dorsalin's Android SDK that provides access to methods required for this project only.
 */
interface DorsalinFacade {
    /**
     * Initializes Dorsalin.
     *
     * @param context a valid context
     * @param pushToken the Firebase Cloud Messaging token for push messaging
     */
    fun initialize(context: Context, pushToken: String)

    /**
     * Failures are returned through the Result rather than thrown.
     */
    suspend fun trackEvent(event: DorsalinEvent): Result<Unit>

    /**
     * Notifies Dorsalin about a new push notification event.
     *
     * @param context a valid application context
     * @param data the [RemoteMessage.getData] payload from FCM
     * @param notificationManager a [NotificationManager] instance
     */
    fun handlePushNotification(
        context: Context,
        data: Map<String, String>,
        notificationManager: NotificationManager,
    ): Boolean
}
