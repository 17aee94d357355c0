package com.lorrilix.core.networking.site

import com.google.gson.annotations.SerializedName

/**
 * Body of the site lookup by the beacons seen in the last scan.
 */
data class SiteBeaconListRequest(
    @SerializedName("beacons") val beacons: List<Beacon>
)
