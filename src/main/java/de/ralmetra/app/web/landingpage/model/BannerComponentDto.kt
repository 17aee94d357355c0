/*
 * Serializable banner that lists banner ids; the title is null when absent.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerComponentDto(
    val bannerIds: List<Int>,
    val title: String? = null,
)
