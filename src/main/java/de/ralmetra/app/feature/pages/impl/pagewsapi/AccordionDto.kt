package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * isSingleExpansion, expandedItems and contentItems have no default, so decoding fails without
 * them.
 */
@Serializable
data class AccordionDto (

    val trackingInfo: TrackingInfoDto? = null,

    val spacing: SpacingDto? = null,

    val isSingleExpansion: Boolean,

    val expandedItems: List<Any>,

    val headingElement: HeadlineTypeDto = HeadlineTypeDto.UNKNOWN_DEFAULT_OPEN_API,

    val contentItems: List<Any>,

    val containerBackgroundColor: String? = null

)
