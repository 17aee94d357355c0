/*
 * Serializable banner slider data: headline defaults to null, crmBannerPosition has no default.
 */
package de.ralmetra.app.web.content.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerSliderDto(
    val headline: String? = null,
    val crmBannerPosition: Int,
)
