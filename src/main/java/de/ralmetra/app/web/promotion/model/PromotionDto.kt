/*
 * Holds one promotion's product data as a kotlinx.serialization data class that is filled field by
 * field from encoded input.
 */
package de.ralmetra.app.web.promotion.model

import de.ralmetra.toolbox.serialization.serializer.StringAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Only ean and name lack defaults, so decoding fails with a serialization exception when either is
 * missing. Other absent keys become null, or 0 for flags, origin and promotionType. Both price
 * fields stay Strings in Kotlin but are encoded and decoded through StringAsDoubleSerializer.
 */
@Serializable
data class PromotionDto(
    var average: Float? = null,
    var basicPrice: String? = null,
    var brand: String? = null,
    var brandImageUrl: String? = null,
    var brandUrl: String? = null,
    var contents: List<PromotionContentDto>? = null,

    var contentsFromWeb: List<PromotionContentDto>? = null,
    var description: String? = null,
    var ean: String,
    var eegDataSheetUrl: String? = null,
    var eegDetails: EEGDetailsDto? = null,
    var eegImageDetailsUrl: String? = null,
    var eegImageLeftUrl: String? = null,
    var eegImageRightUrl: String? = null,
    var flags: Int = 0,
    var ideenwelt: Boolean? = null,
    var images: List<PromotionImageDto>? = null,
    var imageUrl: String? = null,

    var imagesFromWeb: List<PromotionImageDto>? = null,
    var name: String,
    var numberOfRatings: Int? = null,
    var onlineShopUrl: String? = null,
    var origin: Int = 0,

    @Serializable(with = StringAsDoubleSerializer::class)
    var originalPrice: String? = null,

    @Serializable(with = StringAsDoubleSerializer::class)
    var price: String? = null,

    var promotionPeriods: List<PromotionPeriodDto>? = null,
    var promotionType: Int = 0,
    var size: String? = null,
    var superSparTipp: Boolean? = null
)
