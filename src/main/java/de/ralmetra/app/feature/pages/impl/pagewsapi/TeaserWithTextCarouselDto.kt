/*
 * Holds one teaser-with-text carousel decoded by kotlinx.serialization, with theme and
 * contentItems required and the other fields null when absent. equals, hashCode and toString cover
 * all five fields in declaration order, so instances that match field by field are equal and hash
 * alike.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
internal class TeaserWithTextCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val contentItems: List<ContentItemsDto>,
    val componentHeader: ComponentHeaderDto? = null,
) {
    /**
     * Returns true if this object is equal to the [other] object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null and every other type are unequal; the class is final, so no subclass instance can
        // get past this check.
        if (other !is TeaserWithTextCarouselDto) {
            return false
        }
        if (this.trackingInfo != other.trackingInfo) {
            return false
        }
        if (this.spacing != other.spacing) {
            return false
        }
        if (this.theme != other.theme) {
            return false
        }
        // List equality compares size and then elements pairwise in order, so the same items in
        // another order are unequal.
        if (this.contentItems != other.contentItems) {
            return false
        }
        if (this.componentHeader != other.componentHeader) {
            return false
        }
        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        var result = 0
        // Each step multiplies by 31 and adds the next field's hash, a null field adding 0 and Int
        // overflow wrapping; with all optional fields null the result is 961*h(theme) +
        // 31*h(contentItems).
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (spacing?.hashCode() ?: 0)
        result = 31 * result + theme.hashCode()
        result = 31 * result + contentItems.hashCode()
        result = 31 * result + (componentHeader?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "TeaserWithTextCarouselDto(trackingInfo=$trackingInfo, spacing=$spacing, theme=$theme, contentItems=$contentItems, componentHeader=$componentHeader)"
    }
}
