/*
 * Serializable HTML text block with a required theme; tracking and spacing default to null, so
 * input may omit them.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import de.ralmetra.oak.models.strings.HtmlString
import kotlinx.serialization.Serializable

@Serializable
internal data class TextDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val text: HtmlString
)
