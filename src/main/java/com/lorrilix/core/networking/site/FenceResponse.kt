/*
 * Pairs a site with its major ids as one fence entry of a geofence response, with equality and
 * hashing based on array content.
 */
package com.lorrilix.core.networking.site

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FenceResponse(
    @Expose
    @SerializedName("majorIds")
    val majorIds: Array<String>,

    @Expose
    @SerializedName("site")
    val site: SiteResponse
) {

    // Arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenceResponse) return false
        if (!majorIds.contentEquals(other.majorIds)) return false
        if (site != other.site) return false
        return true
    }

    /**
     * Matches equals, so content-equal arrays and equal sites give the same hash; for example,
     * content hash 2 and site hash 5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int {
        return majorIds.contentHashCode() * 31 + site.hashCode()
    }
}
