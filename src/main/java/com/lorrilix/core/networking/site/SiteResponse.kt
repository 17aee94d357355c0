/*
 * Holds one site record bound from JSON through Gson field names: address, maps, beacons, checkout
 * and cart-limit settings, and coordinates. Every field is nullable except isSelfCheckoutEnabled.
 * The location property turns the latitude and longitude pair into an Android Location.
 */
package com.lorrilix.core.networking.site

import android.location.Location

import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

data class SiteResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("maps") val maps: List<EnvironmentResponse>?,
    @SerializedName("id") val id: String?,
    @SerializedName("externalIdentifier") val externalIdentifier: String?,
    @SerializedName("imageHash") val imageHash: String?,
    @SerializedName("navigationEnabled") val isNavigationEnabled: Boolean?,
    @SerializedName("selfcheckoutEnabled") val isSelfCheckoutEnabled: Boolean,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("distanceInMeters") val distanceInMeters: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("beacons") val beacons: List<Beacon>?,
    @SerializedName("cartLimitActive") val isCartLimitActive: Boolean?,
    @SerializedName("cartLimit") val cartLimit: Int?
) : BaseResponse() {

    /**
     * A new Location is built on each read. Latitude 52.5 with longitude null yields null.
     */
    val location: Location?
        get() = if (latitude == null || longitude == null) {
            null
        } else Location("").apply {
            // The label is needed because inside apply a bare latitude names the Location's own
            // property, not this response's.
            latitude = this@SiteResponse.latitude
            longitude = this@SiteResponse.longitude
        }
}
