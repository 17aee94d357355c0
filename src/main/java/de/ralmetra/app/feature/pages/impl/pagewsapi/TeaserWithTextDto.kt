/*
 * Holds one teaser-with-text component decoded by kotlinx.serialization: theme and image must be
 * present, style is UNKNOWN_DEFAULT_OPEN_API when absent, and the rest default to null. equals,
 * hashCode and toString are written out over all eight fields in declaration order.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
internal class TeaserWithTextDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val actionTarget: ActionTargetDto? = null,
    val image: ImageDto,
    val flagline: String? = null,
    val headline: String? = null,
    val style: Style = Style.UNKNOWN_DEFAULT_OPEN_API,
) {
    @Suppress("unused")
    @Serializable
    enum class Style(private val value: String, private val isDefault: Boolean) {
        SMALL("SMALL", false),
        LARGE("LARGE", false),
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true),
    }

    /**
     * Returns true if this object is equal to the [other] object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TeaserWithTextDto) {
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
        if (this.actionTarget != other.actionTarget) {
            return false
        }
        if (this.image != other.image) {
            return false
        }
        if (this.flagline != other.flagline) {
            return false
        }
        if (this.headline != other.headline) {
            return false
        }
        if (this.style != other.style) {
            return false
        }
        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // Same fold as 31 * result + field hash, with null adding 0; a teaser with only theme and
        // image set yields 28629151*h(theme) + 29791*h(image) + h(style), modulo Int overflow.
        var result = 0
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (spacing?.hashCode() ?: 0)
        result = 31 * result + theme.hashCode()
        result = 31 * result + (actionTarget?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (flagline?.hashCode() ?: 0)
        result = 31 * result + (headline?.hashCode() ?: 0)
        // Enum hashCode is identity-based, so equal contents can hash differently from one process
        // run to the next.
        result = 31 * result + style.hashCode()
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        // Null fields print as null, and style prints its constant name.
        return "TeaserWithTextDto(trackingInfo=$trackingInfo, spacing=$spacing, theme=$theme, actionTarget=$actionTarget, image=$image, flagline=$flagline, headline=$headline, style=$style)"
    }
}
