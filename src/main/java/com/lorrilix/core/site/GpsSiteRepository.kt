/*
 * Runs GPS-based site detection and keeps the detection state machine in step with location
 * permissions, GPS status and app foreground state. Once permission is granted, doSiteDetection
 * starts a detection timeout and a location flow, and each location fix is sent to the site lookup
 * service. The nearest returned site is accepted when it lies within the configured distance.
 * Accepting a site stores a check-in time and stops the timer and location updates. The process
 * lifecycle observer later re-checks the stored site on resume, once the exit timeout has passed.
 */
package com.lorrilix.core.site

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.lorrilix.core.R
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.site.SiteResponseParser
import com.lorrilix.core.networking.site.SitesResponse
import com.lorrilix.core.site.location.DeviceLocationPermissionChecker
import com.lorrilix.core.site.location.DeviceLocationPermissionsRequester
import com.lorrilix.core.site.location.LocationEmitterClient
import com.lorrilix.core.site.location.LocationPermissionRequester
import com.lorrilix.core.site.location.LocationPermissionRequesterListener
import com.lorrilix.core.site.location.LocationState
import com.lorrilix.core.site.location.locationPermissionsGranted
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.timer.LifecycleAwareTimer
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.RuntimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn

open class GpsSiteRepository : SiteRepository() {

	private val exitSiteTimeoutForGPSSiteDetectionInMinutes by lazy {
		val settings = LorrilixSettings.from(ContextProvider.context)
		settings.exitSiteTimeoutForGpsSiteDetectionInMinutes
	}

	private val maxSiteDistanceForGpsSiteDetectionInMeters by lazy {
		val settings = LorrilixSettings.from(ContextProvider.context)
		settings.maxSiteDistanceForGpsSiteDetectionInMeters
	}

	private var exitSiteTimeout = exitSiteTimeoutForGPSSiteDetectionInMinutes

	private var siteCheckInTime = 0L

	private val siteDetectionTimeoutInSeconds by lazy {
		LorrilixSettings.from(ContextProvider.context).siteDetectionTimeoutInSeconds
	}

	private var locationFlow: Job? = null

	/**
	 * Reading this at construction forces the lazy distance setting. For example, 100 m gives 50,
	 * and 30 m gives 15, which is raised to the floor of 20.
	 */
	private val minAcceptableAccuracyMeters: Int = (maxSiteDistanceForGpsSiteDetectionInMeters / 2).coerceAtLeast(20)

	private val siteDetectionTimeoutTimer: LifecycleAwareTimer =
		LifecycleAwareTimer { transitionIfPossible(SiteDetectionState.TimeOut) }

	private val locationEmitterClient: LocationEmitterClient =
		LocationEmitterClient(minAcceptableAccuracyMeters = minAcceptableAccuracyMeters)

	/**
	 * The permission checker must be assigned before the permission-based state update below,
	 * because that update reads it.
	 */
	override fun setup() {
		permissionChecker = DeviceLocationPermissionChecker(false)
		_availableSites.value = Resource.undetermined(null)

		updateSiteDetectionStateFromLocationPermissions()

		ProcessLifecycleOwner.get().lifecycle.addObserver(GpsSiteRepositoryLifecycleObserver())

		// on an emulator, start with the test site from the settings
		if (RuntimeUtils.isEmulator) {
			val settings = LorrilixSettings.from(ContextProvider.context)
			val testSite = settings.emulatorTestSite
			if (testSite != null) {
				// This writes the state directly, so the preconditions that transitionIfPossible
				// checks are skipped.
				_siteDetectionState.value = SiteDetectionState.EnabledSiteDetected(testSite)
			}
		}
	}

	/**
	 * Elapsed milliseconds since check-in are converted to fractional minutes. For example, 90,000
	 * ms is 1.5 minutes, and with a 1-minute timeout that returns true. An elapsed time exactly
	 * equal to the timeout does not count because the comparison is strict.
	 */
	private fun isExitSiteTimeoutReached(): Boolean {
		val siteCheckInTimeDiff = System.currentTimeMillis() - siteCheckInTime
		val timeInMinutes = (siteCheckInTimeDiff / (1000.0 * 60.0))
		return timeInMinutes > exitSiteTimeout
	}

	/**
	 * Detection needs both location permission and GPS switched on; a device without GPS hardware
	 * fails this check.
	 */
	override fun canStartSiteDetection(): Boolean {
		return permissionChecker.locationPermissionsGranted && permissionChecker.isGPSTurnedOn
	}

	override fun doSiteDetection(permissionRequester: LocationPermissionRequester) {
		// The timeout setting is in seconds, so 30 becomes 30,000 ms; on expiry the timer requests
		// the TimeOut state.
		siteDetectionTimeoutTimer.startTimer(siteDetectionTimeoutInSeconds * 1_000L)
		(permissionRequester as? DeviceLocationPermissionsRequester)?.askForBlePermission =
			false // don't need BLE permission
		permissionRequester.checkAndRequestPermissionIfNeeded(object :
			LocationPermissionRequesterListener {
			override fun onPermissionDenied(
				deniedPermission: DeniedLocationPermission,
				permanent: Boolean
			) {
				// The permanent flag is recorded before the transition, so the denied state that
				// follows matches the stored flags.
				if (permanent) {
					markAsPermanentlyDenied(deniedPermission)
				} else {
					markAsNotPermanentlyDenied(deniedPermission)
				}
				transitionIfPossible(
					SiteDetectionState.LocationPermissionDenied(
						deniedPermission,
						permanent
					)
				)
			}

			override fun onPermissionGranted() {
				markAsNotPermanentlyDenied(
					DeniedLocationPermission.FINE_LOCATION, DeniedLocationPermission.LOCATION
				)
				// The location flow starts only if the state machine accepts
				// WaitingForSiteDetection. This stops a blocked transition, for example while GPS
				// is off, from starting location work.
				transitionIfPossible(SiteDetectionState.ReadyForSiteDetection)
				if (transitionIfPossible(SiteDetectionState.WaitingForSiteDetection)) {
					// Any earlier collector is cancelled first, so repeated grants never leave two
					// location flows feeding lookups.
					locationFlow?.cancel()
					locationFlow = locationEmitterClient
						.locationFlow(
							siteDetectionTimeoutInSeconds,
							{ transitionIfPossible(SiteDetectionState.TimeOut) },
							{
								// Every successful fix triggers a new nearby-site lookup, so
								// detection keeps retrying until a site is accepted, the timeout
								// fires or the flow is cancelled.
								when (it) {
									is LocationState.Success -> {
										_lastLocation.value = it.location
										loadNearbySites(it.location)
									}
									is LocationState.Failure.LocationPermissionsNotGranted -> {
										// message for a permanently denied location permission
										val message =
											ContextProvider.context.resources.getString(R.string.sc_site_detection_location_permission_denied)
										transitionIfPossible(
											SiteDetectionState.Error(
												ResourceError.withMessage(
													message
												)
											)
										)
									}
									is LocationState.Failure.Generic -> {
										transitionIfPossible(SiteDetectionState.Error(null))
									}
								}
							}
						).launchIn(ProcessLifecycleOwner.get().lifecycle.coroutineScope)
				}
			}
		})
	}

	private fun unsubscribeToLocationUpdates() = locationFlow?.cancel()

	/**
	 * This queries sites around the device coordinates and publishes the whole list as NEARBY
	 * before deciding on detection.
	 */
	private fun loadNearbySites(deviceLocation: Location) {
		APICallerProvider.apiCaller.siteRestService.loadSiteWithGeoCoordinates(
			deviceLocation.latitude,
			deviceLocation.longitude,
			100,
			false
		).enqueue(object : APICallback<SitesResponse>() {
			override fun onSuccess(httpCode: Int, result: SitesResponse) {
				val sites = result?.sites
				// An empty or missing list counts as a server error instead of "no site nearby".
				if (sites.isNullOrEmpty()) {
					transitionIfPossible(SiteDetectionState.Error(ResourceError.getError(ResourceError.Type.SERVER)))
					return
				}
				_availableSites.value = Resource.success(
					AvailableSites(
						AvailableSites.State.NEARBY,
						sites,
						0.0
					)
				)
				// Only the first site is tested, so the service's ordering decides the candidate.
				val firstSite = sites.first()
				val siteLocation = firstSite.location
				if (siteLocation != null) {
					// If the site is too far away, nothing changes and location updates stay
					// active, so a later fix triggers another lookup.
					if (siteLocation.distanceTo(deviceLocation) <= maxSiteDistanceForGpsSiteDetectionInMeters) {
						unsubscribeToLocationUpdates()
						transitionToSiteDetectedState(SiteResponseParser.parseSiteResponse(firstSite))
					}
				} else {
					transitionIfPossible(SiteDetectionState.Error(ResourceError.getError(ResourceError.Type.SERVER)))
				}
			}

			override fun onError(httpCode: Int, resourceError: ResourceError) {
				_availableSites.value = Resource.error(resourceError, null)
				transitionIfPossible(SiteDetectionState.Error(resourceError))
			}
		})
	}

	/**
	 * The site coordinates are wrapped in a platform Location so Location.distanceTo can return
	 * the distance in metres.
	 */
	private fun Site.distanceTo(otherLocation: Location): Float {
		val siteLocation = Location("")
		siteLocation.latitude = this.latitude
		siteLocation.longitude = this.longitude

		return siteLocation.distanceTo(otherLocation)
	}

	/**
	 * A permission-denied state takes priority over everything else. GPS-off is reported only when
	 * permissions are granted and the device has GPS hardware; otherwise null is returned and no
	 * override is proposed.
	 */
	override fun checkPreconditionsForStateTransitionAndSuggestNewState(suggestedNewState: SiteDetectionState): SiteDetectionState? {
		// Permission denied
		getCurrentLocationPermissionDeniedState()?.let { return it }
		// GPS turned off
		val permissionsGranted =
			permissionChecker.locationPermissionsGranted
		return if (permissionsGranted && permissionChecker.hasGPS && !permissionChecker.isGPSTurnedOn) {
			SiteDetectionState.GPSTurnedOff
		} else {
			null
		}
	}

	override fun cancelSiteDetection() {
		siteDetectionTimeoutTimer.cancelTimer()
		unsubscribeToLocationUpdates()
		// The transition is forced so cancelling reaches ReadyForSiteDetection whatever the
		// current state allows.
		transitionIfPossible(SiteDetectionState.ReadyForSiteDetection, true)
	}

	override fun resetSiteDetectionState() {
		siteDetectionTimeoutTimer.cancelTimer()
		_availableSites.value = Resource.loading(null)
		// With a detected site, resetting means exiting it; without one, detection simply becomes
		// ready again.
		detectedSite?.let {
			transitionToExitSiteState(it)
		} ?: run {
			transitionIfPossible(SiteDetectionState.ReadyForSiteDetection)
		}
	}

	override fun transitionToExitSiteState(
		previousSite: Site,
		forceTransition: Boolean
	): Boolean {
		val transitionSuccess =
			transitionIfPossible(SiteDetectionState.ExitedDetectedSite(previousSite), forceTransition)
		// The previous site is recorded only when the exit transition succeeds, so a rejected exit
		// leaves it unchanged.
		if (transitionSuccess) {
			previousDetectedSite = previousSite
		}
		return transitionSuccess
	}

	override fun turnOnBLEIfNecessary(activityProvider: ActivityProvider) {
		// nothing to do
	}

	override fun transitionToSiteDetectedState(
		site: Site?,
		exitSiteTimeoutMinutes: Int?,
		forceTransition: Boolean
	) {
		if (site == null) return
		// A null override falls back to the configured GPS exit timeout; the value stays in effect
		// until the next detection.
		exitSiteTimeout = exitSiteTimeoutMinutes ?: exitSiteTimeoutForGPSSiteDetectionInMinutes
		if (site.isSelfCheckoutEnabled) {
			transitionIfPossible(SiteDetectionState.EnabledSiteDetected(site), forceTransition)
		} else {
			transitionIfPossible(SiteDetectionState.DisabledSiteDetected(site), forceTransition)
		}
		// detectedSite is checked after the transition, so check-in is stamped and detection
		// stopped only when a site is actually held.
		if (detectedSite != null) {
			siteCheckInTime = System.currentTimeMillis()
			siteDetectionTimeoutTimer.cancelTimer()
			unsubscribeToLocationUpdates()
		}
	}

	/**
	 * When permission is missing, the specific denied state chosen by the base logic is applied;
	 * if none applies, the state is left unchanged.
	 */
	private fun updateSiteDetectionStateFromLocationPermissions() {
		// Permission granted
		if (permissionChecker.locationPermissionsGranted
		) {
			transitionIfPossible(SiteDetectionState.ReadyForSiteDetection)
		} else {
			// permission denied
			getCurrentLocationPermissionDeniedState()?.let {
				transitionIfPossible(it)
			}
		}
	}

	inner class GpsSiteRepositoryLifecycleObserver : DefaultLifecycleObserver {

		override fun onCreate(owner: LifecycleOwner) {}
		override fun onStart(owner: LifecycleOwner) {}

		override fun onResume(owner: LifecycleOwner) {
			// Without a site, coming back to the foreground re-evaluates permissions, which may
			// have changed in system settings.
			if (detectedSite == null) {
				updateSiteDetectionStateFromLocationPermissions()
			} else if (isExitSiteTimeoutReached()) {
				locationFlow?.cancel()
				locationFlow = locationEmitterClient.locationFlow(
					onLocationUpdate = {
						when (it) {
							is LocationState.Success -> {
								_lastLocation.value = it.location
								// Only one fix is needed, so updates stop as soon as it arrives.
								unsubscribeToLocationUpdates()
								val detectedSite = detectedSite ?: return@locationFlow
								if (detectedSite.distanceTo(it.location) > maxSiteDistanceForGpsSiteDetectionInMeters) {
									transitionToExitSiteState(detectedSite)
								} else {
									// Still within range, so the check-in time is refreshed, which
									// restarts the exit timeout window.
									siteCheckInTime = System.currentTimeMillis()
								}
							}
							is LocationState.Failure -> {
								// Without a usable fix, the site cannot be confirmed, so it is
								// exited.
								val detectedSite = detectedSite ?: return@locationFlow
								transitionToExitSiteState(detectedSite)
							}
						}
					}
				).launchIn(ProcessLifecycleOwner.get().lifecycle.coroutineScope)
			}
		}

		override fun onPause(owner: LifecycleOwner) {
			// Location updates never run while the app is in the background; any detection in
			// progress resumes only through a new call.
			unsubscribeToLocationUpdates()
		}

		override fun onStop(owner: LifecycleOwner) {
		}

		override fun onDestroy(owner: LifecycleOwner) {}
	}
}
