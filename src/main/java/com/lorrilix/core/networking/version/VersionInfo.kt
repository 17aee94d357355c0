/*
 * Response carrying two optional key values read from JSON, on top of BaseResponse.
 */
package com.lorrilix.core.networking.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

data class VersionInfo(
    @field:Expose
    @field:SerializedName("cortexLicenseKey")
    val cortexLicenseKey: String? = null,

    @field:Expose
    @field:SerializedName("cortexCustomerId")
    val cortexCustomerId: String? = null,
) : BaseResponse()
