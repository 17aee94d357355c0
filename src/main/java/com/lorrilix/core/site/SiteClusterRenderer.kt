/*
 * Customizes the default cluster renderer for site items. Every cluster bubble gets one colour
 * from resources, whatever its size. Each single site marker uses the pin resource from
 * SitePinResource when one is set and the library's default marker when it isn't. The marker also
 * gets the item's title and snippet.
 */
package com.lorrilix.core.site

import com.lorrilix.core.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class SiteClusterRenderer(
    val context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<SiteClusterItem>?
) : DefaultClusterRenderer<SiteClusterItem>(context, map, clusterManager) {

    /**
     * clusterSize is ignored, so a cluster of 2 and a cluster of 200 look the same.
     */
    public override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.sc_cluster_background)
    }

    public override fun onBeforeClusterItemRendered(item: SiteClusterItem, markerOptions: MarkerOptions) {
        // Super runs first, so the icon, title and snippet set below override its choices.
        super.onBeforeClusterItemRendered(item, markerOptions)
        val pinResource = SitePinResource.mapPinResource
        // A null pin resource gives a null descriptor, which switches to the default marker below.
        val bitmapDescriptor: BitmapDescriptor? = pinResource?.let {
            BitmapDescriptorFactory.fromResource(it)
        }

        markerOptions
            .icon(bitmapDescriptor ?: BitmapDescriptorFactory.defaultMarker())
            .title(item.title)
            .snippet(item.snippet)
    }

}
