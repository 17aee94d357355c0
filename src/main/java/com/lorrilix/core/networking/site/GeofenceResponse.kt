/*
 * The geofence response holds the parsed fences and beacon UUIDs. Its equals and hashCode work on
 * array contents, so two separately parsed copies of the same data compare equal.
 */
package com.lorrilix.core.networking.site

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeofenceResponse(
    @Expose
    @SerializedName("fences")
    val fences: Array<FenceResponse>,

    @Expose
    @SerializedName("beaconUUIDs")
    val beaconUUIDs: Array<String>
) {

    // Arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeofenceResponse) return false
        if (!fences.contentEquals(other.fences)) return false
        if (!beaconUUIDs.contentEquals(other.beaconUUIDs)) return false
        return true
    }

    /**
     * Each fence contributes its own content-based hash, which is then combined with the UUID hash
     * as fences*31 + uuids.
     */
    override fun hashCode(): Int {
        return fences.contentHashCode() * 31 + beaconUUIDs.contentHashCode()
    }
}
