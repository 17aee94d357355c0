/*
 * Holds one landing page as serializable data: a navigation bar, a list of content items, optional
 * maps from string keys to each kind of component, and an optional style.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

/**
 * On decode, pageType and every nullable field may be absent and take their defaults, while
 * navigationBar and contentItems have no default and must be present.
 */
@Serializable
data class LandingPageDto(
    val pageType: PageTypeDto = PageTypeDto.UNKNOWN_DEFAULT_OPEN_API,
    val navigationBar: NavigationBarDto,
    val contentItems: List<ContentItemDto>,
    val headerLookup: Map<String, HeaderComponentDto>? = null,
    val textLookup: Map<String, TextComponentDto>? = null,
    val couponsLookup: Map<String, CouponsComponentDto>? = null,
    val productsLookup: Map<String, ProductsComponentDto>? = null,
    val bannerLookup: Map<String, BannerComponentDto>? = null,
    val imageLookup: Map<String, ImageComponentDto>? = null,
    val dividerLookup: Map<String, DividerComponentDto>? = null,
    val accordionLookup: Map<String, AccordionComponentDto>? = null,
    val style: StyleDto? = null
)
