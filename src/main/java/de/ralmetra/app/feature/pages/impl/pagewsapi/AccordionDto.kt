/*
 * Serializable accordion model holding content items, expanded item keys, a single-expansion flag,
 * and optional tracking, spacing and background.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input.
 */
@Serializable
internal data class AccordionDto (

    val trackingInfo: TrackingInfoDto? = null,

    val spacing: SpacingDto? = null,

    val isSingleExpansion: Boolean,

    val expandedItems: List<String>,

    val headingElement: HeadlineTypeDto = HeadlineTypeDto.UNKNOWN_DEFAULT_OPEN_API,

    val contentItems: List<ContentItemsDto>,

    val containerBackgroundColor: String? = null

)
