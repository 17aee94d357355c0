/*
 * Gson-mapped home section holding a list of ads for a carousel, plus an optional cycle interval,
 * an optional section title and an integer aspect ratio.
 */
package com.lorrilix.core.networking.home.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdCarouselHomeParam(
        @Expose @SerializedName("id") override val id: String,
        @Expose @SerializedName("automaticCycleInterval") val automaticCycleInterval: Double?,
        @Expose @SerializedName("aspectRatio") val aspectRatio: Int,
        @Expose @SerializedName("sectionTitle") val sectionTitle: String? = null,
        @Expose @SerializedName("items") val items: List<AdResponse>
) : HomeParam()
