/*
 * Plain data for a banner slider: an optional headline and a required crmBannerPosition, both
 * serializable and parcelable.
 */
package de.ralmetra.app.android.models.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BannerSlider(
    val headline: String? = null,
    val crmBannerPosition: Int,
): Parcelable
