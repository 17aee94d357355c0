package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Only contentItems has no default, so a payload without it, or with it set to null, fails to
 * decode. Every lookup map and theme and navigationBar default to null, so an absent key decodes
 * as null rather than an empty map, and readers must handle both. A new lookup needs a null
 * default too, or payloads that omit it stop decoding.
 */
@Serializable
data class PageModelDto(
    val theme: ThemeDto? = null,
    val navigationBar: NavigationBarDto? = null,
    val contentItems: List<ContentItemContextDto>,
    val containerLookup: Map<String, ContainerModelDto>? = null,
    val headlineLookup: Map<String, HeadlineModelDto>? = null,
    val accordionLookup: Map<String, AccordionModelDto>? = null,
    val accordionContainerLookup: Map<String, AccordionContainerModelDto>? = null,
    val productCarouselLookup: Map<String, ProductCarouselModelDto>? = null,
    val textLookup: Map<String, TextModelDto>? = null,
    val couponCarouselLookup: Map<String, CouponCarouselModelDto>? = null,
    val imageLookup: Map<String, ImageModelDto>? = null,
    val simpleBannerLookup: Map<String, SimpleBannerModelDto>? = null,
    val teaserVariant1Lookup: Map<String, TeaserVariant1ModelDto>? = null,
    val teaserVariant2Lookup: Map<String, TeaserVariant2ModelDto>? = null,
    val loyaltyCampaignLookup: Map<String, LoyaltyCampaignModelDto>? = null,
    val collectionCampaignLookup: Map<String, CollectionCampaignModelDto>? = null,
    val peltedorLookup: Map<String, PeltedorModelDto>? = null,
    val highlightCouponLookup: Map<String, HighlightCouponModelDto>? = null,
    val stageLookup: Map<String, StageModelDto>? = null,
    val stageCarouselLookup: Map<String, StageCarouselModelDto>? = null,
    val teaserWithTextLookup: Map<String, TeaserWithTextModelDto>? = null,
    val teaserWithTextCarouselLookup: Map<String, TeaserWithTextCarouselModelDto>? = null,
    val relatedContentLookup: Map<String, RelatedContentModelDto>? = null,
    val relatedContentCarouselLookup: Map<String, RelatedContentCarouselModelDto>? = null,
    val teaserVariant1CarouselLookup: Map<String, TeaserVariant1CarouselModelDto>? = null,
    val retailMediaTeaserLookup: Map<String, RetailMediaTeaserModelDto>? = null,
    val richMediaCarouselLookup: Map<String, RichMediaCarouselModelDto>? = null,
    val richMediaSlideLookup: Map<String, RichMediaSlideModelDto>? = null,
    val navigationPillCarouselLookup: Map<String, NavigationPillCarouselModelDto>? = null,
    val navigationPillLookup: Map<String, NavigationPillModelDto>? = null
)
