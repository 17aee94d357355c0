/*
 * Gson model pairing an optional headline with a CRM banner position.
 */
package de.ralmetra.app.android.web.content.models

import com.google.gson.annotations.SerializedName

data class BannerSlider(
    @SerializedName("headline") val headline: String?,
    @SerializedName("crmBannerPosition") val crmBannerPosition: Int
)
