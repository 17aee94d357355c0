package com.lorrilix.core.networking.site

import com.google.gson.annotations.SerializedName

/**
 * A store beacon by its major and minor id, as the backend lists it for a site and as the BLE
 * scan reports it (then with the battery level read from its name, if any).
 */
data class Beacon(
    @SerializedName("major") val major: String,
    @SerializedName("minor") val minor: String,
    @SerializedName("batteryLevel") val batteryLevel: Int? = null
)
