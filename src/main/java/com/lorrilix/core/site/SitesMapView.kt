/*
 * Shows sites as clustered markers on a Google map and frames the camera around them and the
 * user's location. Sites and user location may be set before the map is ready; they are only
 * stored then. onMapReady applies the interaction settings, creates the cluster manager and
 * replays both. Each sites assignment rebuilds all markers and recomputes bounds. Camera moves are
 * posted to the view's queue and do nothing while no map is attached.
 */
package com.lorrilix.core.site

import com.lorrilix.core.R
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.AttributeSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.support.ui.helper.AddressUtil
import com.lorrilix.core.support.ui.helper.DistanceFormatter

/**
 * Map view showing the available sites as clustered markers.
 */
class SitesMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MapView(
    context,
    attrs
),
    OnMapReadyCallback {
    /**
     * Read from resources on first use; both camera paths drop it to zero on views too small for
     * it.
     */
    private val cameraPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.lorrilix_site_marker_padding)
    }

    private var clusterManager: ClusterManager<SiteClusterItem>? = null
    /**
     * Holds the first site in the list with both coordinates, not a distance comparison; reset on
     * each rebuild.
     */
    private var closestSiteLocation: LatLng? = null
    private var currentUserLocation: LatLng? = null
    /**
     * Read only in onMapReady, so later changes leave the controls and gestures as they were.
     */
    var allowUserInteraction = true
        set
    /**
     * Whether marker clicks go here or to the cluster manager is decided once in setUpCluster;
     * assigning it later still affects map clicks.
     */
    var onMapClick: (() -> Unit)? = null
    var sites: List<SiteResponse> = emptyList()
        set(value) {
            field = value
            // Does nothing until the map is ready; onMapReady calls addItemsToMap again to pick up
            // the stored list.
            addItemsToMap()
        }

    private var _googleMap: GoogleMap? = null

    private fun addItemsToMap() {
        // An empty list returns early, leaving existing markers and the camera as they were.
        if (clusterManager != null && sites.isNotEmpty()) {
            this.clusterManager?.clearItems()
            closestSiteLocation = null
            val builder = LatLngBounds.Builder()
            var secondSiteLocation: LatLng? = null
            for (site in sites.iterator()) {
                val latitude = site.latitude
                val longitude = site.longitude
                // Sites missing either coordinate get no marker and are left out of the bounds.
                if (latitude != null && longitude != null) {
                    val siteLocation = LatLng(latitude, longitude)
                    if (this.closestSiteLocation == null) {
                        this.closestSiteLocation = siteLocation
                        builder.include(siteLocation)
                    } else if (secondSiteLocation == null) {
                        secondSiteLocation = siteLocation
                    }
                    val siteName = AddressUtil.getSiteAddress(site.street, site.city, site.country)
                    val distance = site.distanceInMeters
                    val distanceText = distance?.let {
                        context.getString(
                            R.string.lorrilix_sites_available_distance,
                            DistanceFormatter.getFormattedDistance(
                                it.toDouble(), false
                            )
                        )
                    } ?: ""
                    val clusterItem =
                        SiteClusterItem(
                            siteLocation,
                            siteName,
                            distanceText
                        )
                    clusterManager?.addItem(clusterItem)
                }
            }
            clusterManager?.cluster()
            val currentUserLocation = this.currentUserLocation
            // The user location wins over the second site: with a user location, bounds span the
            // first site and the user; without one, they span the first two located sites.
            when {
                currentUserLocation != null -> builder.include(currentUserLocation)
                secondSiteLocation != null -> builder.include(secondSiteLocation)
            }

            // LatLngBounds.Builder.build throws when nothing was included, so the camera moves
            // only if the first site or the user location went into the builder.
            if (this.closestSiteLocation != null || currentUserLocation != null) {
                updateCamera(builder.build())
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setUpCluster() {
        clusterManager = ClusterManager(context, _googleMap)
        val markerRenderer = SiteClusterRenderer(context, _googleMap, clusterManager)
        clusterManager?.renderer = markerRenderer

        clusterManager?.setAnimation(true)
        // Camera idle events let the cluster manager recluster markers at the new zoom.
        _googleMap?.setOnCameraIdleListener(clusterManager)
        if (onMapClick != null) {
            // Returning true consumes the click, so the map's default marker handling does not
            // run.
            _googleMap?.setOnMarkerClickListener { marker ->
                onMapClick?.invoke()
                true
            }
        } else {
            _googleMap?.setOnMarkerClickListener(clusterManager)
        }
    }

    private fun updateCamera(latLngBounds: LatLngBounds) {
        // Padding applies only when both dimensions exceed twice the padding; for example, 40px
        // padding on a 70px-tall view gives 0.
        val padding = if (width > cameraPadding * 2 && height > cameraPadding * 2) {
            cameraPadding
        } else {
            0
        }
        // The move is posted rather than run at once, and it is a no-op if _googleMap is still
        // null when it runs.
        post { animateCameraToBounds(this, latLngBounds, padding) }
    }

    private fun updateMapWithUserLocation(location: LatLng) {
        val builder = LatLngBounds.builder()
        closestSiteLocation?.let {
            builder.include(it)
        }
        builder.include(location)
        val padding = if (width > cameraPadding * 2 && height > cameraPadding * 2) {
            cameraPadding
        } else {
            0
        }
        post { animateCameraToUserBounds(this, builder, padding) }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        _googleMap = googleMap
        _googleMap?.uiSettings?.isMyLocationButtonEnabled = allowUserInteraction
        _googleMap?.uiSettings?.isCompassEnabled = allowUserInteraction
        _googleMap?.uiSettings?.isMapToolbarEnabled = allowUserInteraction
        _googleMap?.uiSettings?.isZoomControlsEnabled = allowUserInteraction
        _googleMap?.uiSettings?.setAllGesturesEnabled(allowUserInteraction)
        _googleMap?.setOnMapClickListener { handleMapClick(this, it) }
        // Replays a location set before the map was ready, enabling the my-location layer and
        // framing it.
        currentUserLocation?.also { location ->
            _googleMap?.isMyLocationEnabled = true
            updateMapWithUserLocation(location)
        }
        // setUpCluster must come first, because addItemsToMap does nothing while clusterManager is
        // null.
        setUpCluster()
        addItemsToMap()
    }

    @SuppressLint("MissingPermission")
    fun setUserLocation(location: Location, animated: Boolean = true) {
        val location = LatLng(location.latitude, location.longitude)
        currentUserLocation = location
        // Before the map is ready this is a no-op; the stored location is applied in onMapReady.
        _googleMap?.isMyLocationEnabled = true
        // With animated false the camera stays put, but the location still joins the bounds of
        // later site rebuilds.
        if (animated) {
            updateMapWithUserLocation(location)
        }
    }

    companion object {
        private fun handleMapClick(view: SitesMapView, it: LatLng) {
            view.onMapClick?.invoke()
        }

        private fun animateCameraToBounds(view: SitesMapView, latLngBounds: LatLngBounds, padding: Int) {
            view._googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    padding
                )
            )
        }

        private fun animateCameraToUserBounds(
            view: SitesMapView,
            builder: LatLngBounds.Builder,
            padding: Int
        ) {
            view._googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    padding
                )
            )
        }
    }
}
