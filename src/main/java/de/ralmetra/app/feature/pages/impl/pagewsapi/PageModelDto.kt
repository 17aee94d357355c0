/*
 * Describes a page payload as a kotlinx.serialization data class: a required list of content
 * items, an optional theme, an optional navigation bar and many optional maps keyed by strings,
 * each holding one element type. The class only holds data and declares no behaviour of its own.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Only contentItems has no default, so decoding fails when the payload omits it. Every other
 * property becomes null when its key is absent. A present but empty map stays an empty map, so
 * code reading a lookup must handle both null and empty. As a data class, two instances with equal
 * properties compare equal, and copy can replace a single lookup.
 */
@Serializable
internal data class PageModelDto(
    val theme: ThemeDto? = null,
    val navigationBar: NavigationBarDto? = null,
    val contentItems: List<ContentItemsDto>,
    val containerLookup: Map<String, ContainerDto>? = null,
    val headlineLookup: Map<String, HeadlineDto>? = null,
    val accordionLookup: Map<String, AccordionDto>? = null,
    val accordionContainerLookup: Map<String, AccordionContainerDto>? = null,
    val productCarouselLookup: Map<String, ProductCarouselDto>? = null,
    val textLookup: Map<String, TextDto>? = null,
    val couponCarouselLookup: Map<String, CouponCarouselDto>? = null,
    val imageLookup: Map<String, ImageDto>? = null,
    val simpleBannerLookup: Map<String, SimpleBannerDto>? = null,
    val teaserVariant1Lookup: Map<String, TeaserVariant1Dto>? = null,
    val teaserVariant2Lookup: Map<String, TeaserVariant2Dto>? = null,
    val loyaltyCampaignLookup: Map<String, LoyaltyCampaignDto>? = null,
    val collectionCampaignLookup: Map<String, CollectionCampaignDto>? = null,
    val peltedorLookup: Map<String, PeltedorRowDto>? = null,
    val highlightCouponLookup: Map<String, HighlightCouponsDto>? = null,
    val stageLookup: Map<String, StageDto>? = null,
    val stageCarouselLookup: Map<String, StageCarouselDto>? = null,
    val teaserWithTextLookup: Map<String, TeaserWithTextDto>? = null,
    val teaserWithTextCarouselLookup: Map<String, TeaserWithTextCarouselDto>? = null,
    val relatedContentLookup: Map<String, RelatedContentDto>? = null,
    val relatedContentCarouselLookup: Map<String, RelatedContentCarouselDto>? = null,
    val teaserVariant1CarouselLookup: Map<String, TeaserVariant1CarouselDto>? = null,
    val retailMediaTeaserLookup: Map<String, RetailMediaTeaserDto>? = null,
    val richMediaCarouselLookup: Map<String, RichMediaCarouselDto>? = null,
    val richMediaSlideLookup: Map<String, RichMediaSlideDto>? = null,
    val navigationPillCarouselLookup: Map<String, NavigationPillCarouselDto>? = null,
    val navigationPillLookup: Map<String, NavigationPillDto>? = null
)
