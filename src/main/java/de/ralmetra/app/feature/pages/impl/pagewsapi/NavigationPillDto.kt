/*
 * Holds a serializable navigation pill: text, action target and theme are required, while image
 * and tracking default to null when absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class NavigationPillDto(
    val image: ImageDto? = null,
    val trackingInfo: TrackingInfoDto? = null,
    val text: String,
    val actionTarget: ActionTargetDto,
    val theme: ThemeDto
)
