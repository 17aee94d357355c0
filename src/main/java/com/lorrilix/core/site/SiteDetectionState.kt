/*
 * Models site detection as a closed set of states and decides which state changes are allowed.
 * canTransitionTo matches the current state against a fixed list of permitted targets for each
 * state; object states are matched by equality and data-class states by type. Only the
 * EnabledSiteDetected branch reads app settings, so its answer can change between calls.
 */
package com.lorrilix.core.site

import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.ContextProvider

sealed class SiteDetectionState {

	object Uninitialized : SiteDetectionState()
	data class LocationPermissionDenied(val deniedPermission: DeniedLocationPermission, val isPermanent: Boolean) :
			SiteDetectionState()
	object BLETurnedOff : SiteDetectionState()
	object ReadyForSiteDetection : SiteDetectionState()
	object GPSTurnedOff : SiteDetectionState()
	object WaitingForSiteDetection : SiteDetectionState()
	object TimeOut : SiteDetectionState()
	data class EnabledSiteDetected(val site: Site) : SiteDetectionState()
	data class DisabledSiteDetected(val site: Site) : SiteDetectionState()
	data class ExitedDetectedSite(val site: Site) : SiteDetectionState()
	data class Error(val error: ResourceError?) : SiteDetectionState()


	/**
	 * Returns whether moving from this state to toState is allowed. A state can move to itself
	 * only where that is listed, so ReadyForSiteDetection to itself gives false.
	 */
	fun canTransitionTo(toState: SiteDetectionState): Boolean {
		@Suppress("KotlinConstantConditions")
		when {

			(this == SiteDetectionState.Uninitialized) -> {
				return toState is ReadyForSiteDetection || toState is LocationPermissionDenied
						|| toState is BLETurnedOff
			}

			(this is LocationPermissionDenied) -> {
				// Data-class equality compares deniedPermission and isPermanent, so another denial
				// is accepted only when a field differs: (p, false) to (p, true) passes, and (p,
				// false) to (p, false) fails.
				return when(toState) {
					is LocationPermissionDenied -> return toState != this
					is ReadyForSiteDetection,
					is BLETurnedOff -> true
					else -> false
				}
			}

			(this == BLETurnedOff) -> {
				return toState is ReadyForSiteDetection || toState is GPSTurnedOff
						|| toState is LocationPermissionDenied
			}

			(this == GPSTurnedOff) -> {
				return toState is ReadyForSiteDetection || toState is BLETurnedOff
						|| toState is LocationPermissionDenied
			}

			(this == ReadyForSiteDetection) -> {
				return toState is Error || toState is WaitingForSiteDetection
						|| toState is BLETurnedOff || toState is GPSTurnedOff
						|| toState is LocationPermissionDenied
			}

			(this == WaitingForSiteDetection) -> {
				return toState is Error || toState is BLETurnedOff || toState is GPSTurnedOff
						|| toState is LocationPermissionDenied || toState is TimeOut
						|| toState is DisabledSiteDetected || toState is EnabledSiteDetected
			}

			(this == TimeOut) -> {
				return toState is ReadyForSiteDetection || toState is EnabledSiteDetected
						|| toState is DisabledSiteDetected
			}

			(this is EnabledSiteDetected) -> {
				// With mockDefaultSiteDetection on, this state cannot be left at all; otherwise
				// only ExitedDetectedSite is allowed.
				return if (!LorrilixSettings.from(ContextProvider.context).mockDefaultSiteDetection) {
					toState is ExitedDetectedSite
				} else false
			}

			(this is DisabledSiteDetected) -> {
				return toState is ExitedDetectedSite
						|| toState is ReadyForSiteDetection
			}

			this is ExitedDetectedSite -> {
				return toState is ReadyForSiteDetection || toState is Error
			}

			this is Error -> {
				return true // can transition to any state
			}
		}

		/**
		 * Reached only when no branch above matches.
		 */
		return true
	}
}
