/*
 * Serializable slide data: image and theme are required, while tracking, flag, header, text and
 * ean are optional.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Fields with a null default may be missing from decoded input and become null.
 */
@Serializable
internal data class RichMediaSlideDto(
    val trackingInfo: TrackingInfoDto? = null,
    val image: ImageDto,
    val flag: FlagDto? = null,
    val header: ComponentHeaderDto? = null,
    val text: String? = null,
    val ean: String? = null,
    val theme: ThemeDto,
)
