package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used in different states of a card.
 *
 * @param containerColor the color that is applied to the card's background
 * @param contentColor the color that is applied to the card's content
 * @param surfaceColor the color that is applied to the card's surface
 * @param disabledColor the color that is applied to the card's content when it's disabled
 *
 * @see [RsmCardDefaults.cardColors] to create [RsmCardColors] for a Card
 */
@Immutable
class RsmCardColors(
    val containerColor: Color,
    val contentColor: Color,
    val surfaceColor: Color,
    val disabledColor: Color
) {
    /**
     * Value equality lets two instances with the same four colors count as equal, so Compose can
     * treat them as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RsmCardColors) return false

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (surfaceColor != other.surfaceColor) return false
        if (disabledColor != other.disabledColor) return false

        return true
    }

    /**
     * This covers the same four fields as equals. A new field must go into both.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + surfaceColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }
}
