/*
 * Handles the permission request result: a grant creates the notification channel, and either
 * outcome marks the activity's badges for refresh.
 */
package de.ralmetra.app.android.ui.main

import androidx.activity.result.ActivityResultCallback

class PushPermissionCallback(
    private val activity: MainActivity,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val isGranted = result as Boolean
        if (isGranted) {
            activity.pushManager.createNotificationChannel()
        }
        activity.badgeRefreshPending = true
    }
}
