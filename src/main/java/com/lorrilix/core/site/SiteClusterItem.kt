/*
 * Holds a fixed position, title and snippet for map clustering, and returns them unchanged.
 */
package com.lorrilix.core.site

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class SiteClusterItem(
    private val latLng: LatLng,
    private val headline: String,
    private val subtitle: String
) : ClusterItem {
    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String {
        return headline
    }

    override fun getSnippet(): String {
        return subtitle
    }

    /**
     * Supplies no z-index for the marker.
     */
    override fun getZIndex(): Float? = null
}
