/*
 * Home section showing a titled carousel of products, read by Gson from the id, sectionTitle and
 * products keys.
 */
package com.lorrilix.core.networking.home.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.product.ProductRestResponse

data class ProductCarouselHomeParam(
        @Expose @SerializedName("id") override val id: String,
        @Expose @SerializedName("sectionTitle") val sectionTitle: String,
        @Expose @SerializedName("products") val products: List<ProductRestResponse>
) : HomeParam()
