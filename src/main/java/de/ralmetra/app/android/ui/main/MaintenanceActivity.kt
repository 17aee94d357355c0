/*
 * Shows a maintenance placeholder over the splash background and brings the user back into the app
 * by relaunching it whenever the screen resumes after a pause or a restore. The shouldRelaunch
 * flag carries that decision from onCreate and onPause to onResume, and the companion isRunning
 * flag is set true on create and false just before a relaunch.
 */
package de.ralmetra.app.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import javax.inject.Inject

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    @Inject
    lateinit var remoteConfig: RsmFamilyAndFriendsRepository

    private var shouldRelaunch = false

    /**
     * Reports false while the remote config marks maintenance active and defers to the base class
     * otherwise.
     */
    override val isMaintenanceRequired: Boolean
        get() {
            return when (remoteConfig.getRemoteConfig().maintenance.isActive) {
                true -> false
                else -> super.isMaintenanceRequired
            }
        }

    fun relaunchApp() {
        isRunning = false

        // If the package has no launch intent, nothing is started.
        baseContext.packageManager.getLaunchIntentForPackage(
            baseContext.packageName
        )?.let {
            // CLEAR_TASK together with NEW_TASK drops the current task, this screen included, and
            // starts the launch activity in a fresh one.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.pushManager.syncPending = true
        isRunning = true

        // A restored instance relaunches the app on the next resume.
        if (savedInstanceState != null) {
            shouldRelaunch = true
        }
        (placeholder.value as Placeholder).configure {
            rootBackground = ContextCompat.getDrawable(
                this@MaintenanceActivity,
                R.drawable.background_splash
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause, however brief, makes the next resume relaunch the app.
        shouldRelaunch = true
    }

    override fun onResume() {
        super.onResume()

        // Relaunch the app once it comes back after being paused or restored.
        if (shouldRelaunch) {
            relaunchApp()
        }
    }

    companion object {
        var isRunning = false

        fun createIntent(context: Context): Intent {
            return context.createIntent(MaintenanceActivity::class.java, IntentFlag.NEW_TASK)
        }
    }
}
