/*
 * Home section that features one product under a section title, with an optional image, title and
 * subtitle, each filled by Gson from the matching JSON key.
 */
package com.lorrilix.core.networking.home.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.image.ImageResponse
import com.lorrilix.core.networking.product.ProductRestResponse

data class HeroProductHomeParam(
        @Expose @SerializedName("id") override val id: String,
        @Expose @SerializedName("product") val product: ProductRestResponse,
        @Expose @SerializedName("sectionTitle") val sectionTitle: String,
        @Expose @SerializedName("imageResponse") val imageResponse: ImageResponse? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null
) : HomeParam()
