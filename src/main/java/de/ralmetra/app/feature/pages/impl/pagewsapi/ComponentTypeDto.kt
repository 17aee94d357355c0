/*
 * Lists the component type strings a page payload can carry, which kotlinx.serialization matches
 * by each constant's serial name. Each constant also stores its wire string and an isDefault flag,
 * and only UNKNOWN_DEFAULT_OPEN_API sets that flag to true, marking it as the fallback entry.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ComponentTypeDto(private val value: String, private val isDefault: Boolean) {

    HEADLINE("HEADLINE", false),
    CONTAINER("CONTAINER", false),
    ACCORDION("ACCORDION", false),
    ACCORDION_CONTAINER("ACCORDION_CONTAINER", false),

    PRODUCT_CAROUSEL("PRODUCT_CAROUSEL", false),
    TEXT("TEXT", false),
    COUPON_CAROUSEL("COUPON_CAROUSEL", false),

    IMAGE("IMAGE", false),
    SIMPLE_BANNER("SIMPLE_BANNER", false),

    /**
     * The annotation is needed because the constant name has no underscore before the digit, so
     * without it the string "TEASER_VARIANT_1" would match no constant.
     */
    @SerialName("TEASER_VARIANT_1")
    TEASER_VARIANT1("TEASER_VARIANT_1", false),

    @SerialName("TEASER_VARIANT_2")
    TEASER_VARIANT2("TEASER_VARIANT_2", false),

    LOYALTY_CAMPAIGN("LOYALTY_CAMPAIGN", false),
    COLLECTION_CAMPAIGN("COLLECTION_CAMPAIGN", false),

    PELTEDOR_ROW("PELTEDOR_ROW", false),
    HIGHLIGHT_COUPONS("HIGHLIGHT_COUPONS", false),

    STAGE("STAGE", false),
    STAGE_CAROUSEL("STAGE_CAROUSEL", false),
    TEASER_WITH_TEXT("TEASER_WITH_TEXT", false),
    TEASER_WITH_TEXT_CAROUSEL("TEASER_WITH_TEXT_CAROUSEL", false),
    RELATED_CONTENT("RELATED_CONTENT", false),
    RELATED_CONTENT_CAROUSEL("RELATED_CONTENT_CAROUSEL", false),

    /**
     * Maps the wire form "TEASER_VARIANT_1_CAROUSEL" onto a constant name that lacks the
     * underscore before the digit.
     */
    @SerialName("TEASER_VARIANT_1_CAROUSEL")
    TEASER_VARIANT1_CAROUSEL("TEASER_VARIANT_1_CAROUSEL", false),

    RETAIL_MEDIA_TEASER("RETAIL_MEDIA_TEASER", false),
    RICH_MEDIA_CAROUSEL("RICH_MEDIA_CAROUSEL", false),
    RICH_MEDIA_SLIDE("RICH_MEDIA_SLIDE", false),
    NAVIGATION_PILL_CAROUSEL("NAVIGATION_PILL_CAROUSEL", false),
    NAVIGATION_PILL("NAVIGATION_PILL", false),

    // --- Fallback -----------------------------------------------------------

    @SerialName("UNKNOWN_DEFAULT_OPEN_API")
    UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true),
}
