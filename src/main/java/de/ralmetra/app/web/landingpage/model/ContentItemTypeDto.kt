/*
 * Lists the kinds of landing-page content item; each constant's SerialName and value hold the same
 * lowercase string, so its serialized form and toString output match.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.SerialName

public enum class ContentItemTypeDto(public val value: String) {
    @SerialName(value = "header") HEADER("header"),

    @SerialName(value = "text") TEXT("text"),

    @SerialName(value = "coupons") COUPONS("coupons"),

    @SerialName(value = "accordion") ACCORDION("accordion"),

    @SerialName(value = "banner") BANNER("banner"),

    @SerialName(value = "image") IMAGE("image"),

    @SerialName(value = "products") PRODUCTS("products"),

    @SerialName(value = "divider") DIVIDER("divider"),

    /**
     * Fallback that ContentItemDto uses as its type when the type field is omitted.
     */
    @SerialName(value = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    public override fun toString(): String = value
}
