/*
 * Runs a sync as a WorkManager coroutine worker, only in internal environments, and reports its
 * state through one notification. doWork creates the notification channel, reads the mode from the
 * input data, and starts the sync with FakeBackground as the source, suspending until it finishes.
 * showNotification posts or replaces that single notification, and a successful sync cancels it.
 */
package de.ralmetra.app.android.business.sync

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class SyncRequest(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // Outside internal environments the work reports success without syncing or notifying.
        if (!RsmEnv.current.isInternalEnv()) {
            return Result.success()
        }

        // The channel is created on each run, before any notification is posted to its ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "sync_notification",
                "Sync Notification Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Information about the sync state."
            }

            val notificationManager = applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // A missing sync_mode fails without a notification. A value that names no SyncMode
        // constant fails with one.
        val modeValue = inputData.getString(
            "sync_mode"
        ) ?: return Result.failure()

        val mode = try {
            SyncMode.valueOf(modeValue)
        } catch (e: IllegalArgumentException) {
            showNotification("FAILED: Invalid mode")

            return Result.failure()
        }

        Timber.i("Executing sync work request with %s mode", mode)
        showNotification("IN PROGRESS")

        try {
            getComponents().startSync(mode, SyncSource.FakeBackground).await()
            // Uses the same null tag and ID as showNotification, so this removes the IN PROGRESS
            // notification after a successful sync.
            NotificationManagerCompat.from(applicationContext).cancel(
                null,
                Int.MAX_VALUE - 1
            )
        } catch (e: Exception) {

            // Cancellation is rethrown so the worker ends as cancelled instead of returning
            // success.
            if (e is CancellationException) {
                showNotification("CANCELLED")
                throw e
            }

            Timber.e(e, "Failed to sync with %s mode", mode)
            showNotification("FAILED")
        }

        // Sync failures also return success, so WorkManager does not retry them. Only the log and
        // the FAILED notification record them.
        return Result.success()

    }

    fun showNotification(content: String) {
        val builder = NotificationCompat.Builder(applicationContext, "sync_notification")
            .setSmallIcon(com.google.android.material.R.drawable.ic_clock_black_24dp)
            .setContentTitle("Acme Sync")
            .setContentText(content)
            .setOnlyAlertOnce(true)
            .setOngoing(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        NotificationManagerCompat.from(applicationContext).apply {
            // Without the POST_NOTIFICATIONS permission the update is dropped, and this return
            // leaves showNotification itself, not just the apply block.
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // Reusing the same tag and ID replaces the previous state, and setOnlyAlertOnce keeps
            // later updates from alerting again.
            notify(null, Int.MAX_VALUE - 1, builder.build())
        }
    }
}
