/*
 * Turns the repository's site detection state into a single SiteDetectionViewState stream for the
 * home screen. In init it registers forever-observers on the detection state and the last
 * location, and onCleared removes them. Detection states either start detection or map to a view
 * state. Loading also starts a timer that falls back to the map or an error. setState is the
 * single place that writes _state. It drops duplicate states, never goes back from the map to
 * Loading, and cancels or starts the loading timer.
 */
package com.lorrilix.core.home.content.sitedetection

import android.annotation.SuppressLint
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.lorrilix.core.R
import com.lorrilix.core.home.content.sitedetection.views.SiteDetectionErrorView
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.site.location.DeviceLocationPermissionsRequester
import com.lorrilix.util.timer.LifecycleAwareTimer
import com.lorrilix.util.util.ContextProvider

import kotlin.time.Duration.Companion.seconds

@SuppressLint("MissingPermission")
internal class SiteDetectionViewModel(
    private val activityProvider: SiteRepository.ActivityProvider?
) : ViewModel() {

    /**
     * Delay in milliseconds (3 seconds, so 3000) before Loading falls back to the map. It is read
     * only when a new timer starts, so a change affects the next Loading state and not a running
     * timer.
     */
    var loadingTimeoutTime = 3.seconds.inWholeMilliseconds

    private var loadingTimer: LifecycleAwareTimer? = null
    /**
     * Kept so that the timeout and the fallback branch of toHomeContentState can build a map state
     * without waiting for a new location.
     */
    private var lastLocation: Location? = null
    private val siteRepository: SiteRepository = SiteRepositoryProvider.repository

    private val _state = MutableLiveData<SiteDetectionViewState>()

    private val siteDetectionStateObserver = Observer<SiteDetectionState?> { onSiteDetectionStateChanged(it) }
    private val lastLocationObserver = Observer<Location?> { onLastLocationChanged(it) }

    /**
     * observeForever is used because a ViewModel has no lifecycle owner. The matching removals in
     * onCleared keep the repository from holding this instance.
     */
    init {
        siteRepository.siteDetectionState.observeForever(siteDetectionStateObserver)
        siteRepository.lastLocation.observeForever(lastLocationObserver)
    }

    override fun onCleared() {
        siteRepository.siteDetectionState.removeObserver(siteDetectionStateObserver)
        siteRepository.lastLocation.removeObserver(lastLocationObserver)
        super.onCleared()
    }

    private fun onSiteDetectionStateChanged(state: SiteDetectionState?) {
        // These two states start detection instead of producing a view state, so the screen keeps
        // whatever state it had.
        if (state == SiteDetectionState.Uninitialized || state == SiteDetectionState.ReadyForSiteDetection) {
            doSiteDetectionIncludingPermissionChecks()
        } else {
            setState(toHomeContentState(state!!))
        }
    }

    private fun onLastLocationChanged(location: Location?) {
        // A new location only redraws the map when the map is already on screen. In every other
        // state it is just stored for later use.
        if (_state.value is SiteDetectionViewState.ShowMap) {
            setState(getShowMapStateOrError(location))
        }

        lastLocation = location
    }

    private fun onLoadingTimeout() {
        setState(getShowMapStateOrError(lastLocation))
    }

    /**
     * A repository error on the available sites takes precedence over showing the map. The map
     * state may carry null sites if none are loaded yet.
     */
    private fun getShowMapStateOrError(location: Location?): SiteDetectionViewState {
        val error = siteRepository.availableSites.value?.error
        return if (error != null) {
            val state = SiteDetectionErrorView.State.GenericError(error.getMessage())
            SiteDetectionViewState.Error(state)
        } else {
            SiteDetectionViewState.ShowMap(sites = siteRepository.availableSites.value?.value, location = location)
        }
    }

    private fun setState(state: SiteDetectionViewState) {
        // Once the map is shown, it is not replaced by the loading state again
        val toLoadingFromMapView = _state.value is SiteDetectionViewState.ShowMap && state == SiteDetectionViewState.Loading

        // Because ShowMap equality compares site lists and location, re-sending the same data is
        // skipped. A second Loading while loading returns here too, so the running timer is not
        // restarted.
        if (_state.value == state || toLoadingFromMapView) {
            return
        }

        // Any accepted state change cancels a pending timeout, so the timer can only fire while
        // Loading is still current.
        loadingTimer?.cancelTimer()

        // Falls back to the map if loading takes longer than the timeout
        if (state is SiteDetectionViewState.Loading) {
            // Example: Loading set at time t with the default value fires onLoadingTimeout at
            // t+3000 ms, unless another state is accepted first.
            loadingTimer = LifecycleAwareTimer(this::onLoadingTimeout).apply {
                startTimer(loadingTimeoutTime)
            }
        }

        _state.value = state
    }

    private fun toHomeContentState(stateSource: SiteDetectionState): SiteDetectionViewState = when (stateSource) {
        is SiteDetectionState.EnabledSiteDetected -> {
            val site = stateSource.site
            SiteDetectionViewState.ValidSiteDetected(site)
        }
        is SiteDetectionState.DisabledSiteDetected -> {
            val site = stateSource.site
            SiteDetectionViewState.InvalidSiteDetected(site)
        }
        // Within this class only WaitingForSiteDetection reaches this branch, since the other two
        // start detection in onSiteDetectionStateChanged.
        SiteDetectionState.Uninitialized, SiteDetectionState.WaitingForSiteDetection, SiteDetectionState.ReadyForSiteDetection -> {
            SiteDetectionViewState.Loading
        }
        is SiteDetectionState.LocationPermissionDenied -> {
            if (stateSource.isPermanent) {
                SiteDetectionViewState.Error(SiteDetectionErrorView.State.PermissionsPermanentlyDenied)
            } else {
                SiteDetectionViewState.Error(SiteDetectionErrorView.State.PermissionDenied)
            }
        }
        SiteDetectionState.BLETurnedOff -> {
            SiteDetectionViewState.Error(SiteDetectionErrorView.State.BluetoothTurnedOff)
        }
        SiteDetectionState.GPSTurnedOff -> {
            SiteDetectionViewState.Error(SiteDetectionErrorView.State.GPSTurnedOff)
        }
        is SiteDetectionState.Error -> {
            // Falls back to the generic unknown-error string when the state carries no error or
            // the error yields no message.
            val errorMessage = stateSource.error?.getMessage() ?: ContextProvider.context.getString(R.string.lorrilix_misc_error_unknown_message)

            SiteDetectionViewState.Error(SiteDetectionErrorView.State.GenericError(errorMessage))
        }
        else -> {
            // Any other detection state shows the map, or the available-sites error, using the
            // cached location.
            getShowMapStateOrError(lastLocation)
        }
    }

    fun doSiteDetectionIncludingPermissionChecks(){
        // Without an activity provider this does nothing. Otherwise it builds a fresh permissions
        // requester for the current activity on each call.
        activityProvider ?: return
        val permissionsRequester = DeviceLocationPermissionsRequester(activityProvider.getActivity())
        siteRepository.doSiteDetection(permissionsRequester)
    }

    val canStartSiteDetection: Boolean
        get() = siteRepository.canStartSiteDetection()

    fun turnOnBluetooth() {
        // Also a no-op when no activity provider was given.
        activityProvider ?: return
        siteRepository.turnOnBLEIfNecessary(activityProvider)
    }

    /**
     * Exposes _state read-only, so only setState can change it.
     */
    fun getState(): LiveData<SiteDetectionViewState> = _state
}
