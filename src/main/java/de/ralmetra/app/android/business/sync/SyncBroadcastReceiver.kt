/*
 * Lets an internal build trigger a sync from outside the app: a broadcast with the matching action
 * and a sync mode name schedules one sync work request with that mode.
 */
package de.ralmetra.app.android.business.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import timber.log.Timber

class SyncBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (RsmEnv.current.isInternalEnv() && intent.action == ACTION) {
            val syncMode = try {
                // A missing extra returns here, and an unknown name makes valueOf throw, which is
                // caught below, so both cases are ignored without logging.
                val syncModeString = intent.getStringExtra(EXTRA_SYNC_MODE) ?: return
                SyncMode.valueOf(syncModeString)
            } catch (e: IllegalArgumentException) {
                return
            }
            Timber.i("Received sync broadcast with %s mode", syncMode)

            // KEEP under one fixed name means that while an earlier broadcast sync is still
            // pending or running, new broadcasts enqueue nothing.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "broadcast_sync",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(SyncRequest::class.java).setInputData(
                    workDataOf(EXTRA_SYNC_MODE to syncMode.name)
                ).build()
            )
        }
    }
}
