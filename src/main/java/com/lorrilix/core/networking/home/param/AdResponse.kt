/*
 * One ad entry read by Gson: a required image with an optional title, subtitle and link.
 */
package com.lorrilix.core.networking.home.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.image.ImageResponse

data class AdResponse(
        @Expose @SerializedName("imageResponse") val imageResponse: ImageResponse,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("subtitle") val subtitle: String?,
        @Expose @SerializedName("url") val contentUrl: String? = null
)
