/*
 * Gson-bound list of site records plus the server-reported entry count.
 */
package com.lorrilix.core.networking.site

import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

class SitesResponse(
    @SerializedName("sites") val sites: List<SiteResponse>,
    @SerializedName("numOfEntries") val numOfEntries: Int
) : BaseResponse()
