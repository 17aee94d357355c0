/*
 * Serializable row that requires a token and labels; tracking, spacing and header default to null
 * when absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class PeltedorRowDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val token: String,
    val labels: List<String>,
    val componentHeader: ComponentHeaderDto? = null,
)
