/*
 * Closed set of states the site detection home content can show. SiteDetectionViewModel picks one
 * of them and drops a new state when it equals the current one.
 */
package com.lorrilix.core.home.content.sitedetection

import android.location.Location

import com.lorrilix.core.home.content.sitedetection.views.SiteDetectionErrorView
import com.lorrilix.core.site.AvailableSites
import com.lorrilix.core.site.Site

sealed class SiteDetectionViewState {
    data class ShowMap(
        val sites: AvailableSites?,
        val location: Location?,
    ): SiteDetectionViewState() {

        // Compares the contained site lists rather than the AvailableSites instances
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowMap) return false
            // Two null site holders are equal. A null holder only equals another null holder.
            return sites?.sites == other.sites?.sites && location == other.location
        }
    }

    /**
     * A single instance, so the == checks against Loading in the view model match every loading
     * state.
     */
    object Loading: SiteDetectionViewState()
    data class Error(val state: SiteDetectionErrorView.State): SiteDetectionViewState()
    data class ValidSiteDetected(val site: Site): SiteDetectionViewState()
    data class InvalidSiteDetected(val site: Site): SiteDetectionViewState()
}
