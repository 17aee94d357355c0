package de.ralmetra.android.ui.designsystem

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Represents the content colors used in a text button in its various states.
 *
 * @param contentColor default content color
 * @param disabledContentColor content color when disabled
 * @param pressedContentColor content color when pressed
 */
class RsmTextButtonColors(
    val contentColor: Color,
    val disabledContentColor: Color,
    val pressedContentColor: Color,
) {
    /**
     * Creates the [ButtonColors] with a transparent container for this button, depending on [pressed].
     *
     * @param pressed whether the button is pressed
     */
    @Composable
    fun buttonColors(pressed: Boolean): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = if (pressed) pressedContentColor else contentColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = disabledContentColor,
    )

    /**
     * Equality covers exactly the three colors, so two instances built from the same colors
     * compare equal even when they are distinct objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RsmTextButtonColors) return false

        if (contentColor != other.contentColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (pressedContentColor != other.pressedContentColor) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal instances get equal hashes. The order counts:
     * swapping two colors normally changes the result.
     */
    override fun hashCode(): Int {
        var result = contentColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + pressedContentColor.hashCode()
        return result
    }

    /**
     * Lists all three colors by name, in declaration order.
     */
    override fun toString(): String =
        "RsmTextButtonColors(contentColor=$contentColor, disabledContentColor=$disabledContentColor, " +
            "pressedContentColor=$pressedContentColor)"
}
