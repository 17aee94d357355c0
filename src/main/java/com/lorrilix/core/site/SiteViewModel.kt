/*
 * Publishes the sites that have self-checkout enabled, filled from two sources: a one-off network
 * request started at construction, and the repository's availableSites stream, which is observed
 * for the whole life of the view model. Repository values always replace the current list. The
 * network callback writes only while no successful list is held, so a late response or error never
 * overwrites a success. onCleared must run to detach the forever-observer.
 */
package com.lorrilix.core.site

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.site.SitesResponse
import com.lorrilix.core.site.location.DeviceLocationPermissionsRequester
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus

open class SiteViewModel : ViewModel() {
    private val siteRepository = SiteRepositoryProvider.repository

    private val sites = MutableLiveData<Resource<AvailableSites?>>()

    /**
     * Emissions with no value or no sites list are ignored; any other emission publishes a
     * filtered success, even over an earlier network result.
     */
    private val sitesObserver = Observer<Resource<AvailableSites>> { sites ->
        sites?.value?.sites?.let { sites ->
            this.sites.value = Resource.success(
                AvailableSites(
                    AvailableSites.State.ALL_AVAILABLE,
                    sites.filter { it.isSelfCheckoutEnabled },
                    0.0
                )
            )
        }
    }

    /**
     * True only while the repository's detection state is LocationPermissionDenied; every other
     * state maps to false.
     */
    val isPermissionDenied: LiveData<Boolean> = siteRepository.siteDetectionState.map { state ->
        state is SiteDetectionState.LocationPermissionDenied
    }

    init {
        siteRepository.availableSites.observeForever(sitesObserver)
        APICallerProvider.apiCaller.siteRestService.loadAllSites()
            .enqueue(object : APICallback<SitesResponse>() {
                override fun onSuccess(httpCode: Int, response: SitesResponse) {
                    if (sites.value?.status != ResourceStatus.SUCCESS) {
                        sites.value = Resource.success(
                            AvailableSites(AvailableSites.State.ALL_AVAILABLE,
                                response.sites.filter { it.isSelfCheckoutEnabled },
                                0.0))
                    }
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    if (sites.value?.status != ResourceStatus.SUCCESS) {
                        sites.value = Resource.error(resourceError, null)
                    }
                }

            })
    }

    fun doSiteDetection(activityProvider: SiteRepository.ActivityProvider) {
        // A new requester is built around the current activity on every call, and none is stored
        // in this view model's fields.
        val locationPermissionsRequester = DeviceLocationPermissionsRequester(activityProvider.getActivity())
        siteRepository.doSiteDetection(locationPermissionsRequester)
    }

    fun getLastLocation(): LiveData<Location> {
        return siteRepository.lastLocation
    }

    public override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the repository would keep
        // calling and referencing this view model after it is cleared.
        siteRepository.availableSites.removeObserver(sitesObserver)
    }

    fun getAvailableSites(): LiveData<Resource<AvailableSites?>> {
        return sites
    }

}
