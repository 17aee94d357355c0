/*
 * Tracks whether the device is at a store site through a state machine held in LiveData, combining
 * location permissions, Bluetooth state, location updates, BLE beacon ranging and site lists
 * fetched from the network. Once core setup reports finished, the init block calls setup(), which
 * subscribes to location updates, the process lifecycle and Bluetooth broadcasts. doSiteDetection
 * checks permissions and then doSiteDetectionInternal starts location updates, moves to
 * WaitingForSiteDetection, starts beacon ranging and arms a timeout. Each location first makes
 * sure the full site list is loaded and then requests nearby sites once the device has moved far
 * enough. A detected site arms an exit timer plus a refresh at half its length that re-ranges
 * beacons to extend it, and every state change goes through transitionIfPossible.
 */
package com.lorrilix.core.site

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.site.Beacon
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.networking.site.SiteResponseParser
import com.lorrilix.core.networking.site.SitesResponse
import com.lorrilix.core.networking.site.sortedByLocation
import com.lorrilix.core.site.location.DeviceLocationPermissionChecker
import com.lorrilix.core.site.location.DeviceLocationPermissionsRequester
import com.lorrilix.core.site.location.LocationPermissionChecker
import com.lorrilix.core.site.location.LocationPermissionRequester
import com.lorrilix.core.site.location.LocationPermissionRequesterListener
import com.lorrilix.core.site.location.locationPermissionsGranted
import com.lorrilix.core.site.location.ble.BLESiteDetector
import com.lorrilix.core.site.location.provider.LocationProvider
import com.lorrilix.core.site.location.provider.LocationProviderClient
import com.lorrilix.core.site.location.provider.LocationProviderListener
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.timer.LifecycleAwareTimer
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.PreferencesUtil
import com.lorrilix.util.util.RuntimeUtils
import kotlin.jvm.JvmOverloads
import timber.log.Timber

public open class SiteRepository {

    /**
     * Used when startExitSiteTimeout gets no minutes: 60 gives an exit timer of 60 * 60 * 1000 =
     * 3,600,000 ms and a beacon refresh at 1,800,000 ms.
     */
    public var defaultExitSiteTimeoutMinutes: Long = 60
        public get() {
            return field
        }
        public set(value) {
            field = value
        }

    /**
     * During WaitingForSiteDetection, a nearby site closer than this with self-checkout off is
     * kept so the timeout yields DisabledSiteDetected instead of TimeOut. The comparison is
     * strict, and a site without a distance counts as Double.MAX_VALUE and never qualifies.
     */
    public var maxDistanceForDisabledStoreDetectionInMeters: Int = 50

    /**
     * Backed by settings in whole seconds, so the setter truncates: 2500 ms is stored as 2 s and
     * read back as 2000. Every read goes to settings again.
     */
    public var siteDetectionTimeoutMillis: Int
        public get() {
            return LorrilixSettings.from(ContextProvider.context).siteDetectionTimeoutInSeconds * 1000
        }
        public set(milliseconds: Int) {
            LorrilixSettings.from(ContextProvider.context).siteDetectionTimeoutInSeconds = milliseconds / 1000
        }

    /**
     * The duration startSiteDetectionTimeout actually arms the timeout timer with.
     */
    public var siteDetectionMaxTimeoutMillis: Int = 20000

    /**
     * Written only by transitionToExitSiteState after the exit state was entered.
     */
    public var previousDetectedSite: Site? = null

    /**
     * Threshold against getNearestSiteDistance: after a TimeOut, a nearby-site response reruns
     * detection when the nearest site is within it, and at timeout a nearest site beyond it
     * cancels beacon ranging.
     */
    public var maxDistanceForRangingNearbySitesInMeters: Int = 500
    /**
     * Serves both as the location client's minimum update distance and as the movement
     * shouldLoadSitesForLocation requires before another nearby-site request.
     */
    public var locationUpdatesDistanceMeters: Int = 100
    /**
     * Read only when the lazy location client is first created, so later changes to this or the
     * distance above do not reach the client.
     */
    public var locationUpdatesIntervalMilliseconds: Long = 10000

    /**
     * Filled by loadNearbySites and consumed and cleared by onSiteDetectionTimeout.
     */
    private var detectedDisabledSite: Site? = null
    /**
     * Fetched once by initBLEAdapter; the Bluetooth receiver ignores broadcasts while it is still
     * null.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Non-null only while a refresh is scheduled; stopSiteDetectionRefreshTimer cancels and clears
     * it.
     */
    private var refreshValidSiteDetectedStateTimer: LifecycleAwareTimer? = null
    /**
     * Location of the last nearby-site request, set when the request is sent; null makes the next
     * location always request.
     */
    private var lastSiteLoadLocation: Location? = null

    private var siteDetectionTimeout = siteDetectionTimeoutMillis

    /**
     * Lazy, so these two settings are read once at the first nearby-site request and later setting
     * changes are not picked up.
     */
    private val nearbyStoreRadius by lazy { LorrilixSettings.from(ContextProvider.context).nearByDistance }
    private val onlySelfCheckoutEnabled by lazy { LorrilixSettings.from(ContextProvider.context).onlySelfcheckoutEnabled }

    /**
     * All permission and GPS checks in this class go through this checker.
     */
    public var permissionChecker: LocationPermissionChecker = DeviceLocationPermissionChecker()

    /**
     * Created on first use, which is setup() adding its listener, so the interval and distance
     * values at that moment are the ones the client keeps.
     */
    private val locationProviderClient: LocationProviderClient by lazy { LocationProvider.factory.getClient(locationUpdatesIntervalMilliseconds, locationUpdatesDistanceMeters.toFloat()) }

    public var _lastLocation: MutableLiveData<Location> = MutableLiveData()
    public val lastLocation: LiveData<Location>
        get() = _lastLocation

    /**
     * Starts Uninitialized; apart from setup's emulator shortcut, every write goes through
     * transitionIfPossible.
     */
    public var _siteDetectionState: MutableLiveData<SiteDetectionState> = MutableLiveData(SiteDetectionState.Uninitialized)
    public val siteDetectionState: LiveData<SiteDetectionState>
        get() = _siteDetectionState

    /**
     * Its status also guards loading: loadAllAvailableSitesIfNeeded reads SUCCESS and LOADING to
     * avoid duplicate full-list requests.
     */
    public var _availableSites: MutableLiveData<Resource<AvailableSites>> = MutableLiveData()
    public val availableSites: LiveData<Resource<AvailableSites>>
        get() = _availableSites

    /**
     * One detector serves both initial detection and the refresh ranging, so any cancel call stops
     * whichever is running.
     */
    private val bleSiteDetector = BLESiteDetector()

    /**
     * Publishes an error on failure or an empty list, otherwise ALL_AVAILABLE with radius 0.0; the
     * callback runs in every branch. It uses setValue, which LiveData permits only on the main
     * thread.
     */
    private fun loadAllAvailableSites(callback: (() -> Unit)? = null) {
        APICallerProvider.apiCaller.siteRestService.loadAllSites().enqueue(object : APICallback<SitesResponse>() {
            override fun onError(httpCode: Int, resourceError: ResourceError) {
                _availableSites.value = Resource.error(resourceError, null)
                callback?.invoke()
            }

            override fun onSuccess(httpCode: Int, sites: SitesResponse) {
                // A null response and an empty list both end as an UNKNOWN error.
                if (sites?.sites.isNullOrEmpty()) {
                    _availableSites.value = Resource.error(ResourceError.getError(ResourceError.Type.UNKNOWN), null)
                    callback?.invoke()
                    return
                }
                sites?.sites?.let {
                    _availableSites.value = Resource.success(
                        AvailableSites(AvailableSites.State.ALL_AVAILABLE, it.sortedByLocation(location = null), 0.0)
                    )
                    callback?.invoke()
                }
            }
        })
    }

    /**
     * SUCCESS runs the callback at once; LOADING waits for the running load; any other status
     * (null, undetermined, error) starts a new load. Two locations arriving during one load both
     * attach observers, and both callbacks run once it succeeds.
     */
    private fun loadAllAvailableSitesIfNeeded(callback: (() -> Unit)? = null) {
        when (_availableSites.value?.status) {
            ResourceStatus.SUCCESS -> callback?.invoke()
            ResourceStatus.LOADING -> {
                val listener = object : Observer<Resource<AvailableSites>> {
                    override fun onChanged(t: Resource<AvailableSites>) {
                        if (t.status != ResourceStatus.LOADING) {
                            // Removed before recursing so each waiting callback runs once; if the
                            // load had failed, the recursion lands in the else branch and retries
                            // before calling back.
                            _availableSites.removeObserver(this)
                            loadAllAvailableSitesIfNeeded(callback)
                        }
                    }
                }
                _availableSites.observeForever(listener)
            }
            else -> {
                // Marked LOADING before the request goes out so concurrent callers take the
                // waiting branch instead of requesting again.
                _availableSites.value = Resource.loading(null)
                loadAllAvailableSites(callback)
            }
        }
    }

    /**
     * Requests sites within nearbyStoreRadius of the location; on error or an empty result it
     * falls back to the full list, without a callback, and on success publishes NEARBY with that
     * radius.
     */
    private fun loadNearbySites(lat: Double, long: Double) {
        APICallerProvider.apiCaller.siteRestService.loadSiteWithGeoCoordinates(
            lat, long, nearbyStoreRadius, onlySelfCheckoutEnabled
        ).enqueue(object : APICallback<SitesResponse>() {
            override fun onError(httpCode: Int, resourceError: ResourceError) {
                loadAllAvailableSites()
            }

            override fun onSuccess(httpCode: Int, sites: SitesResponse) {
                val siteList = sites?.sites
                if (siteList.isNullOrEmpty()) {
                    loadAllAvailableSites()
                } else {
                    // A disabled site is only recorded while waiting for detection, and the first
                    // matching site in response order wins.
                    if (_siteDetectionState.value is SiteDetectionState.WaitingForSiteDetection) {
                        // Check if there is a disabled store in range close by and set it as detected site after
                        // a time-out happened.
                        siteList.firstOrNull { site ->
                            (site.distanceInMeters?: Double.MAX_VALUE) < maxDistanceForDisabledStoreDetectionInMeters && site.isSelfCheckoutEnabled == false
                        }?.let { disabledSite ->
                            SiteResponseParser.parseSiteResponses(listOf(disabledSite)).getOrNull(0)?.let {
                                detectedDisabledSite = it
                            }
                        }
                    }
                    _availableSites.postValue(
                        Resource.success(
                            AvailableSites(
                                AvailableSites.State.NEARBY,
                                siteList.sortedByLocation(location = null),
                                nearbyStoreRadius.toDouble()
                            )
                        )
                    )
                    /**
                     * If the loading of available sites takes longer than the timeout we should trigger another
                     * site detection call in case a valid site is near by so it is possible to enter the site
                     * successfully if necessary
                     */
                    if (_siteDetectionState.value is SiteDetectionState.TimeOut) {
                        // After a TimeOut, a known site within
                        // maxDistanceForRangingNearbySitesInMeters reruns detection, which steps
                        // through ReadyForSiteDetection to WaitingForSiteDetection if those
                        // transitions are allowed.
                        if (getNearestSiteDistance() < maxDistanceForRangingNearbySitesInMeters) {
                            doSiteDetectionInternal()
                        }
                    }
                }
            }
        })
    }

    /**
     * On timeout, a remembered disabled site becomes the detected site and ranging stops.
     * Otherwise, if no beacon site call is in flight, the state moves to TimeOut, and ranging is
     * cancelled only when the nearest site is farther than the ranging distance. While a call is
     * in flight nothing happens and the timer is not rearmed, so that call's result decides.
     */
    private fun onSiteDetectionTimeout() {
        val disabledSite = detectedDisabledSite
        if (disabledSite != null) {
            transitionToSiteDetectedState(disabledSite)
            detectedDisabledSite = null
            bleSiteDetector.cancelBeaconSiteDetection()
        } else if (!bleSiteDetector.isSiteDetectionCallInProgress) {
            if (transitionIfPossible(SiteDetectionState.TimeOut)) {
                if (getNearestSiteDistance() > maxDistanceForRangingNearbySitesInMeters) {
                    bleSiteDetector.cancelBeaconSiteDetection()
                }
            }
        }
    }

    /**
     * Restarts both timers: 30 minutes gives 1,800,000 ms with a refresh at 900,000 ms, and null
     * falls back to defaultExitSiteTimeoutMinutes. The detection timeout is stopped because a site
     * is already detected.
     */
    private fun startExitSiteTimeout(exitSiteTimeoutMinutes: Int? = null) {
        stopExitSiteTimeout()
        stopSiteDetectionTimeout()
        val timeoutInMilliSeconds = (exitSiteTimeoutMinutes?.toLong() ?: defaultExitSiteTimeoutMinutes) * 60 * 1000
        exitSiteTimer.startTimer(timeoutInMilliSeconds)
        startSiteDetectionRefresh(timeoutInMilliSeconds / 2)
    }

    /**
     * Fires once: only if the state is still EnabledSiteDetected, permissions, Bluetooth and GPS
     * are on and the site has beacons, it ranges again. A beacon whose major and minor the site
     * owns calls handleSiteDetectionRefresh, which restarts the exit timer and schedules a new
     * refresh. With no match the exit timer runs out.
     */
    private fun startSiteDetectionRefresh(timeoutInMilliSeconds: Long) {
        stopSiteDetectionRefreshTimer()
        refreshValidSiteDetectedStateTimer = LifecycleAwareTimer(Runnable {
            if (siteDetectionState.value !is SiteDetectionState.EnabledSiteDetected) return@Runnable
            if (canStartSiteDetection()) {
                detectedSite?.beacons?.takeIf { it.isNotEmpty() }?.let { beacons ->
                    bleSiteDetector.startBeaconSiteDetection(bluetoothAdapter, object: BLESiteDetector.Callback {
                        override fun onSiteLoaded(site: Resource<Site>) {}
                        override fun shouldLoadSiteList(beaconResult: List<Beacon>): Boolean {
                            val currentDetectedSite = detectedSite ?: return false
                            if (siteDetectionState.value !is SiteDetectionState.EnabledSiteDetected) return false
                            for (beacon in beaconResult) {
                                if (currentDetectedSite.hasRouter(beacon.major, beacon.minor)) {
                                    handleSiteDetectionRefresh()
                                    break
                                }
                            }
                            // Returns false for every beacon result, matching or not.
                            return false
                        }
                    })
                }
            }
        })
        refreshValidSiteDetectedStateTimer?.startTimer(timeoutInMilliSeconds)
    }

    /**
     * Also cancels the refresh timer and beacon ranging, so calling it ends any ranging in
     * progress, including an initial detection.
     */
    internal fun stopExitSiteTimeout() {
        exitSiteTimer.cancelTimer()
        stopSiteDetectionRefreshTimer()
    }

    private fun stopSiteDetectionRefreshTimer() {
        refreshValidSiteDetectedStateTimer?.cancelTimer()
        refreshValidSiteDetectedStateTimer = null
        bleSiteDetector.cancelBeaconSiteDetection()
    }

    private fun startSiteDetectionTimeout() {
        siteDetectionTimeoutTimer.startTimer(siteDetectionMaxTimeoutMillis.toLong())
    }

    internal fun stopSiteDetectionTimeout() {
        siteDetectionTimeoutTimer.cancelTimer()
    }

    /**
     * Both timer runnables hop to the UI thread because their handlers write LiveData with
     * setValue.
     */
    private val siteDetectionTimeoutRunnable = Runnable {
        ThreadUtils.dispatchToUiThread(Runnable { onSiteDetectionTimeout() })
    }

    private val siteDetectionTimeoutTimer: LifecycleAwareTimer by lazy {
        LifecycleAwareTimer(siteDetectionTimeoutRunnable)
    }

    private val exitSiteRunnable = Runnable {
        ThreadUtils.dispatchToUiThread(Runnable {
            // If no site is detected any more when the exit timer fires, nothing happens.
            val exitedSite = detectedSite ?: return@Runnable
            transitionToExitSiteState(exitedSite)
        })
    }

    private val exitSiteTimer: LifecycleAwareTimer by lazy {
        LifecycleAwareTimer(exitSiteRunnable)
    }

    /**
     * Publishes the location, makes sure the full list is loaded once, then requests nearby sites
     * when shouldLoadSitesForLocation allows it. lastSiteLoadLocation is set when the request is
     * sent, not when it answers.
     */
    private fun processNewLocation(location: Location) {
        _lastLocation.value = location
        loadAllAvailableSitesIfNeeded {
            if (shouldLoadSitesForLocation(location)) {
                loadNearbySites(location.latitude, location.longitude)
                lastSiteLoadLocation = location
            }
        }
    }

    /**
     * Always true after an error or before any nearby request. Otherwise, with the default 100 m,
     * a location 80 m from the last request returns false and one 120 m away returns true.
     */
    public open fun shouldLoadSitesForLocation(location: Location): Boolean {
        if (_availableSites.value?.status == ResourceStatus.ERROR) return true
        val lastLoadLocation = lastSiteLoadLocation ?: return true
        val distanceTo = lastLoadLocation.distanceTo(location)
        return distanceTo > locationUpdatesDistanceMeters
    }

    /**
     * Runs once, from the init observer. It evaluates permissions and Bluetooth, subscribes to
     * locations, reacts to app resume and pause, and listens for Bluetooth state broadcasts.
     * Location updates stopped on pause restart only through doSiteDetectionInternal.
     */
    public open fun setup() {
        updateSiteDetectionStateFromLocationPermissions()

        // Reset to undetermined so the first location falls into the loading branch of
        // loadAllAvailableSitesIfNeeded.
        _availableSites.value = Resource.undetermined(null)

        locationProviderClient.addLocationUpdateListener(object : LocationProviderListener {
            override fun onLocationUpdate(location: Location) = processNewLocation(location)
        })

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Only re-evaluated when no site is detected, so returning to the app does not
                // overwrite a detected-site state.
                if (detectedSite == null) {
                    updateSiteDetectionStateFromLocationPermissions()
                }
            }
            override fun onPause(owner: LifecycleOwner) {
                locationProviderClient.stopUpdatingLocation()
            }
        })

        ContextProvider.context.registerReceiver(
            bluetoothBroadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        if (RuntimeUtils.isEmulator) {
            val testSite = LorrilixSettings.from(ContextProvider.context).emulatorTestSite
            if (testSite != null) {
                // Written directly, so the emulator test site skips transition checks and
                // tracking.
                _siteDetectionState.value = SiteDetectionState.EnabledSiteDetected(testSite)
            }
        }
    }

    /**
     * Aligns the site detection state with the currently granted permissions and the bluetooth state.
     */
    private fun updateSiteDetectionStateFromLocationPermissions() {
        // Permissions are checked first; a denied state is applied only when the checker reports a
        // missing permission.
        if (permissionChecker.locationPermissionsGranted) {
            if (isBluetoothTurnedOn()) {
                transitionIfPossible(SiteDetectionState.ReadyForSiteDetection)
            } else {
                transitionIfPossible(SiteDetectionState.BLETurnedOff)
            }
        } else {
            getCurrentLocationPermissionDeniedState()?.let {
                transitionIfPossible(it)
            }
        }
    }

    /**
     * Ignores broadcasts until the adapter has been fetched; states other than STATE_OFF and
     * STATE_ON, such as turning on or off, are ignored.
     */
    private val bluetoothBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (bluetoothAdapter == null) return
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> transitionIfPossible(SiteDetectionState.BLETurnedOff)
                    BluetoothAdapter.STATE_ON -> transitionIfPossible(SiteDetectionState.ReadyForSiteDetection)
                }
            }
        }
    }

    /**
     * Ensures setup() runs once even if the finished flag is emitted as true more than once.
     */
    private var isSetUp: Boolean = false

    init {
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), Observer { isFinished ->
            if (isFinished && !isSetUp) {
                isSetUp = true
                setup()
            }
        })
    }

    /**
     * Straight-line distance from the last location to the first site after sorting by that
     * location. Double.MAX_VALUE when there is no location, no loaded list, or the nearest site
     * has no location.
     */
    fun getNearestSiteDistance(): Double {
        return _lastLocation.value?.let { currentLocation ->
            val nearestSite = _availableSites.value?.value?.sites?.sortedByLocation(_lastLocation.value)?.firstOrNull()
            val nearestSiteLocation = nearestSite?.location
            nearestSiteLocation?.distanceTo(currentLocation)?.toDouble() ?: Double.MAX_VALUE
        } ?: Double.MAX_VALUE
    }

    /**
     * Clears the list, stops both timers, and forces either an exit from the detected site, which
     * records previousDetectedSite, or ReadyForSiteDetection.
     */
    open fun resetSiteDetectionState() {
        _availableSites.value = Resource.undetermined(null)
        stopExitSiteTimeout()
        stopSiteDetectionTimeout()
        if (detectedSite != null) {
            transitionToExitSiteState(detectedSite!!, true)
        } else {
            transitionIfPossible(SiteDetectionState.ReadyForSiteDetection, true)
        }
    }

    /**
     * Called before the precondition check in transitionIfPossible, so an event is tracked for the
     * requested state even when a fallback state replaces it.
     */
    fun trackSiteStateChange(state: SiteDetectionState) {
        if (state == SiteDetectionState.WaitingForSiteDetection) {
            Track.timerStart(TrackingEvent.Timer.SiteDetectionTime)
        } else if (state is SiteDetectionState.EnabledSiteDetected) {
            Track.timerStart(TrackingEvent.Timer.ShoppingTime)
            Track.timerEnd(TrackingEvent.Timer.SiteDetectionTime)
            Track.state(TrackingEvent.State.SiteDetected(state.site.getId(), true, state.site))
        } else if (state is SiteDetectionState.DisabledSiteDetected) {
            Track.state(TrackingEvent.State.SiteDetected(state.site.getId(), false, state.site))
        } else if (state is SiteDetectionState.ExitedDetectedSite) {
            Track.state(TrackingEvent.State.SiteExited(state.site.getId(), state.site))
        } else if (state == SiteDetectionState.TimeOut) {
            Track.state(TrackingEvent.State.SiteNotDetected)
        }
    }

    /**
     * Transitions from one site detection state to another. Calls will be ignored if we try to transition to a state that cannot be reached from
     * the current state and forceTransition is false.
     *
     * Note that the transition will also not happen when we currently have invalid permissions or bluetooth is turned off.
     *
     * @param newState a new site detection state that should be applied when it can be reached from the current site detection state.
     * @param forceTransition if true, the transition will happen no matter what the current state is.
     *
     * @return true if the new state could be entered, false otherwise.
     */
    open fun transitionIfPossible(newState: SiteDetectionState, forceTransition: Boolean = false): Boolean {
        // With mockDefaultSiteDetection set, only forced transitions can reach the exit state, so
        // the exit timer cannot end a detected site.
        if (!forceTransition && LorrilixSettings.from(ContextProvider.context).mockDefaultSiteDetection && newState is SiteDetectionState.ExitedDetectedSite) {
            Timber.d("Transition to exit site state not allowed due to forceLoad flag.")
            return false
        }
        if ((_siteDetectionState.value?.canTransitionTo(newState) == true) || forceTransition) {
            trackSiteStateChange(newState)
            val fallbackState = checkPreconditionsForStateTransitionAndSuggestNewState(newState)
            // Example: requesting WaitingForSiteDetection with permissions granted and Bluetooth
            // off suggests BLETurnedOff. If that state is reachable from the waiting state, it is
            // applied and false is returned, so doSiteDetectionInternal does not start ranging.
            if (fallbackState != null && fallbackState != newState && newState.canTransitionTo(fallbackState)) {
                _siteDetectionState.value = fallbackState
                return false
            }else {
                if (newState is SiteDetectionState.EnabledSiteDetected || newState is SiteDetectionState.DisabledSiteDetected) {
                    // Location updates stop once a site is detected; the next
                    // doSiteDetectionInternal restarts them.
                    locationProviderClient.stopUpdatingLocation()
                }
                _siteDetectionState.value = newState
                Timber.d("New site detection state is $newState")
                return true
            }
        } else {
            Timber.w("Transition from %s to %s is not allowed", _siteDetectionState.value, newState)
            return false
        }
    }

    /**
     * Order of precedence: a missing permission, but only if reachable from the suggested state,
     * then Bluetooth off, then GPS off on devices that have GPS. If a permission is missing but
     * not reachable, the later checks also fail and null is returned.
     */
    open fun checkPreconditionsForStateTransitionAndSuggestNewState(suggestedNewState: SiteDetectionState): SiteDetectionState? {
        val deniedState = getCurrentLocationPermissionDeniedState()
        if (deniedState != null && suggestedNewState.canTransitionTo(deniedState)) {
            return deniedState
        } else if (permissionChecker.locationPermissionsGranted && !isBluetoothTurnedOn()) {
            return SiteDetectionState.BLETurnedOff
        } else if (permissionChecker.locationPermissionsGranted && permissionChecker.hasGPS && !permissionChecker.isGPSTurnedOn) {
            return SiteDetectionState.GPSTurnedOff
        } else {
            return null
        }
    }

    public open val detectedSiteId: String? get() = detectedSite?.id

    /**
     * Returns a detected site if a site with any given state is detected.
     */
    public val detectedSite: Site? get() {
        return when (val state = _siteDetectionState.value) {
            is SiteDetectionState.EnabledSiteDetected -> state.site
            is SiteDetectionState.DisabledSiteDetected -> state.site
            else -> null
        }
    }

    /**
     * A denial stores its permanent flag, which later feeds
     * getCurrentLocationPermissionDeniedState, and then stops both timers. A grant clears the
     * flags for all three permissions before detecting.
     */
    open fun doSiteDetection(permissionRequester: LocationPermissionRequester) {
        permissionRequester.checkAndRequestPermissionIfNeeded(object : LocationPermissionRequesterListener {
            override fun onPermissionDenied(deniedPermission: DeniedLocationPermission, permanent: Boolean) {
                if (permanent) {
                    markAsPermanentlyDenied(deniedPermission)
                } else {
                    markAsNotPermanentlyDenied(deniedPermission)
                }
                transitionIfPossible(SiteDetectionState.LocationPermissionDenied(deniedPermission, permanent))
                stopSiteDetectionTimeout()
                stopExitSiteTimeout()
            }

            override fun onPermissionGranted() {
                markAsNotPermanentlyDenied(DeniedLocationPermission.FINE_LOCATION, DeniedLocationPermission.LOCATION, DeniedLocationPermission.BLE)
                doSiteDetectionInternal()
            }
        })
    }

    /**
     * The full-list load starts on the calling thread; the rest runs on the UI thread. Stepping
     * through ReadyForSiteDetection first allows reaching the waiting state from states such as
     * TimeOut. Ranging and the timeout start only if the waiting state was actually entered.
     */
    open fun doSiteDetectionInternal() {
        loadAllAvailableSitesIfNeeded()
        ThreadUtils.dispatchToUiThread(Runnable {
            initBLEAdapter()
            locationProviderClient.startUpdatingLocation()
            transitionIfPossible(SiteDetectionState.ReadyForSiteDetection)
            if (transitionIfPossible(SiteDetectionState.WaitingForSiteDetection)) {
                bleSiteDetector.startBeaconSiteDetection(bluetoothAdapter, object: BLESiteDetector.Callback {
                    // Accepts beacon results while waiting or after a TimeOut, so a late beacon
                    // can still detect the site.
                    override fun shouldLoadSiteList(beaconResult: List<Beacon>): Boolean {
                        return _siteDetectionState.value is SiteDetectionState.WaitingForSiteDetection
                                || _siteDetectionState.value is SiteDetectionState.TimeOut
                    }

                    override fun onSiteLoaded(site: Resource<Site>) {
                        // A missing site stops both timers and, with them, ranging before moving
                        // to Error.
                        if (site.value == null) {
                            stopExitSiteTimeout()
                            stopSiteDetectionTimeout()
                            transitionIfPossible(SiteDetectionState.Error(site.error), false)
                        } else {
                            transitionToSiteDetectedState(site.value, forceTransition = false)
                        }
                    }
                })
                startSiteDetectionTimeout()
            }
        })
    }

    /**
     * Fetched once and reused by every later Bluetooth check.
     */
    private fun initBLEAdapter() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = (ContextProvider.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        }
    }

    /**
     * A successful lookup forces the detected state whatever the current state is; errors use a
     * normal transition.
     */
    open fun doSiteDetectionByExternalId(externalSiteId: String) {
        APICallerProvider.apiCaller.getSiteRestService().loadSiteByExternalId(externalSiteId).enqueue(object : APICallback<SiteResponse>() {
            override fun onError(httpCode: Int, resourceError: ResourceError) {
                transitionIfPossible(SiteDetectionState.Error(resourceError))
            }

            override fun onSuccess(httpCode: Int, response: SiteResponse) {
                val site = SiteResponseParser.parseSiteResponse(response)
                if (site != null) {
                    transitionToSiteDetectedState(site = site, forceTransition = true)
                } else {
                    transitionIfPossible(SiteDetectionState.Error(ResourceError.getError(ResourceError.Type.UNKNOWN)))
                }
            }
        })
    }

    /**
     * Null sites are ignored. The timers are restarted whenever a site is detected afterwards,
     * which also happens if this transition was refused while another site was already detected.
     */
    public open fun transitionToSiteDetectedState(site: Site?, exitSiteTimeoutMinutes: Int? = null, forceTransition: Boolean = false) {
        site ?: return
        if (site.isSelfCheckoutEnabled) {
            transitionIfPossible(SiteDetectionState.EnabledSiteDetected(site), forceTransition)
        } else {
            transitionIfPossible(SiteDetectionState.DisabledSiteDetected(site), forceTransition)
        }
        if (detectedSite != null) {
            stopSiteDetectionTimeout()
            startExitSiteTimeout(exitSiteTimeoutMinutes)
        }
    }

    /**
     * Lets Java callers omit forceTransition.
     */
    @JvmOverloads
    open fun transitionToExitSiteState(previousSite: Site, forceTransition: Boolean = false): Boolean {
        // The timers are stopped, ranging is cancelled and the previous site is recorded only when
        // the exit state was entered.
        if (transitionIfPossible(SiteDetectionState.ExitedDetectedSite(previousSite), forceTransition)) {
            stopExitSiteTimeout()
            stopSiteDetectionTimeout()
            previousDetectedSite = previousSite
            bleSiteDetector.cancelBeaconSiteDetection()
            return true
        }
        return false
    }

    /**
     * Wraps the first missing permission the checker reports together with its stored permanent
     * flag, or returns null when none is missing.
     */
    fun getCurrentLocationPermissionDeniedState(): SiteDetectionState.LocationPermissionDenied? {
        permissionChecker.checkMissingPermissions()?.let { deniedPermission ->
            return SiteDetectionState.LocationPermissionDenied(deniedPermission, isPermanentlyDenied(deniedPermission))
        }
        return null
    }

    fun markAsPermanentlyDenied(permission: DeniedLocationPermission) {
        // Stored in preferences under the permission's internalName, so the flag survives restarts
        // until cleared.
        PreferencesUtil.of(ContextProvider.context).putBool(permission.internalName, true)
    }

    fun markAsNotPermanentlyDenied(vararg permissions: DeniedLocationPermission) {
        permissions.forEach {
            PreferencesUtil.of(ContextProvider.context).putBool(it.internalName, false)
        }
    }

    fun isPermanentlyDenied(permission: DeniedLocationPermission): Boolean {
        return PreferencesUtil.of(ContextProvider.context).getBool(permission.internalName, false)
    }

    fun isBluetoothTurnedOn(): Boolean {
        initBLEAdapter()
        // False when the device has no Bluetooth adapter.
        return bluetoothAdapter?.isEnabled ?: false
    }

    @SuppressLint("MissingPermission") // the missing permission check is already handled
    open fun turnOnBLEIfNecessary(activityProvider: ActivityProvider) {
        val permissionRequester = DeviceLocationPermissionsRequester(activityProvider.getActivity())
        permissionRequester.checkAndRequestBleConnectPermissionIfNeeded(object: LocationPermissionRequesterListener {
            override fun onPermissionDenied(deniedPermission: DeniedLocationPermission, permanent: Boolean) {
                transitionIfPossible(SiteDetectionState.LocationPermissionDenied(deniedPermission, permanent))
            }
            override fun onPermissionGranted() {
                initBLEAdapter()
                if (_siteDetectionState.value is SiteDetectionState.BLETurnedOff) {
                    activityProvider.getActivity().startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            }
        })
    }

    public open fun cancelSiteDetection() {
        stopSiteDetectionTimeout()
        // Read before cancelling so the decision reflects ranging at the time of the call; the
        // state is forced back to ReadyForSiteDetection only if ranging was active.
        val rangingBeacons = bleSiteDetector.isRangingBeacons
        bleSiteDetector.cancelBeaconSiteDetection()
        if (rangingBeacons) {
            transitionIfPossible(SiteDetectionState.ReadyForSiteDetection, true)
        }
    }

    open fun handleSiteDetectionRefresh() {
        if (siteDetectionState.value !is SiteDetectionState.EnabledSiteDetected) return
        // Restarts the exit timer with the default minutes, not with the minutes passed when the
        // site was detected.
        startExitSiteTimeout()
    }

    open fun canStartSiteDetection(): Boolean {
        // All three are needed; the refresh timer checks this before ranging again.
        return permissionChecker.locationPermissionsGranted &&
                isBluetoothTurnedOn() &&
                permissionChecker.isGPSTurnedOn
    }

    fun isGPSTurnedOn(): Boolean {
        return permissionChecker.isGPSTurnedOn
    }

    /**
     * Supplies the activity at the moment it is needed, both for the permission request and for
     * launching the enable-Bluetooth intent.
     */
    public interface ActivityProvider {
        public fun getActivity(): FragmentActivity
    }

    public interface StoreTokenValidationCallback {
        public fun onCompletion(valid: Resource<*>?)
    }
}
