package de.ralmetra.app.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This class provides the maintenance check and screen for all activities it is
 * supporting.
 */
abstract class MaintenanceAwareActivity : RsmActivity() {

    /**
     * Injected by Hilt through the subclass's generated Hilt_* base before onCreate.
     */
    @Inject
    lateinit var remoteConfigRepository: RsmFamilyAndFriendsRepository

    private var maintenanceLiveData: LiveData<RemoteConfig>? = null

    private var maintenanceObserver: ObserverDispatcher? = null

    private var maintenanceJob: Job? = null

    /**
     * Called when maintenance mode is not active.
     *
     * Default implementation does nothing.
     */
    open fun onMaintenanceCheck() {}

    /**
     * Final so subclasses cannot skip the check; they hook in through onMaintenanceCheck.
     */
    final override fun onResume() {
        super.onResume()

        // Avoid multiple maintenance observers to be alive at the same time:
        if (maintenanceObserver != null) {
            // The observer was added with observeForever, so it stays registered until it is
            // removed here.
            maintenanceLiveData?.removeObserver(maintenanceObserver!!)
        }
        maintenanceObserver = null
        maintenanceLiveData = null

        // force = false lets the repository answer from its current config.
        maintenanceJob?.cancel()
        maintenanceJob = lifecycleScope.launch {
            when (remoteConfigRepository.refreshAndWait(force = false).maintenance.isActive) {
                false -> {
                    onMaintenanceCheck()

                    // The observer is only registered while maintenance is off; a later config
                    // with maintenance on opens the maintenance screen.
                    maintenanceObserver = ObserverDispatcher(this@MaintenanceAwareActivity, 0)
                    maintenanceLiveData = remoteConfigRepository.observeConfig()
                        .asLiveData(lifecycleScope.coroutineContext)
                        .also { it.observeForever(maintenanceObserver!!) }
                }

                true -> {
                    // No observer is registered on this path.
                    startActivity(MaintenanceActivity.createIntent(this@MaintenanceAwareActivity))
                }
            }
        }
    }
}
