/*
 * Serializable related-content entry with a required image, optional tracking, spacing, action
 * target and text, and a style that falls back to the default constant when absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * DTO representing related content.
 */
@Serializable
internal data class RelatedContentDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val actionTarget: ActionTargetDto? = null,
    val image: ImageDto,
    val flagline: String? = null,
    val headline: String? = null,
    val style: Style = Style.UNKNOWN_DEFAULT_OPEN_API
) {
    /**
     * Each constant's value equals its name, and only one constant has isDefault set.
     */
    @Serializable
    enum class Style(
        val value: String,
        val isDefault: Boolean,
    ) {
        SMALL(value = "SMALL", isDefault = false),
        LARGE(value = "LARGE", isDefault = false),
        /**
         * Applied as the style when the field is missing from the input.
         */
        UNKNOWN_DEFAULT_OPEN_API(value = "UNKNOWN_DEFAULT_OPEN_API", isDefault = true);
    }
}
