/*
 * Response body with one image URL string per size, filled from JSON by Gson through the
 * SerializedName keys.
 */
package com.lorrilix.core.networking.image

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageResponse(
        @SerializedName("iconImageUrl") val iconImageUrl: String,
        @SerializedName("thumbnailImageUrl") val thumbnailImageUrl: String,
        @SerializedName("detailImageUrl") val detailImageUrl: String) : Serializable
