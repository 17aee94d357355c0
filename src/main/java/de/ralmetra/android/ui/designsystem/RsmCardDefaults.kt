package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * In cardColors, disabledColor comes from the content color for containerColor at 30% alpha, not
 * from the contentColor argument. Disabled elevation is always 0dp.
 */
object RsmCardDefaults {

    /**
     * Creates a [RsmCardColors] that represents the default card colors used in a card.
     *
     * @param containerColor the container color of this card
     * @param contentColor the content color of this card
     */
    fun cardColors(
        containerColor: Color = colorScheme.surface,
        contentColor: Color = colorScheme.contentColorFor(containerColor)
    ): RsmCardColors = RsmCardColors(
        containerColor = containerColor,
        contentColor = contentColor,
        surfaceColor = colorScheme.surfaceVariant,
        disabledColor = colorScheme.contentColorFor(containerColor).copy(alpha = 0.3f)
    )

    /**
     * Creates a [RsmCardElevation] for a card.
     *
     * @param defaultElevation the elevation for the card in its default (resting) state
     * @param pressedElevation the elevation for the card in its pressed state
     */
    fun cardElevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
    ): RsmCardElevation = RsmCardElevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        disabledElevation = 0.dp
    )

    /**
     * Matches the 4dp corner radius of RsmButtonDefaults.ButtonShape.
     */
    val CardShape = RoundedCornerShape(4.dp)

    /**
     * Composable because the border color is read from the current MaterialTheme.
     */
    @Composable
    fun cardBorder(): BorderStroke = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
}
