/*
 * Holds the shared padding, shape, borders, width limits and color sets for the app's buttons. The
 * primary and secondary color factories read MaterialTheme.colorScheme, so they are called from
 * composition. textButtonColors returns the app's own RsmTextButtonColors rather than a Material
 * ButtonColors.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object RsmButtonDefaults {
    val ButtonHorizontalPadding = 16.dp
    /**
     * The horizontal padding reuses ButtonHorizontalPadding, so changing that value changes both.
     */
    val ButtonPadding = PaddingValues(
        horizontal = ButtonHorizontalPadding,
        vertical = 12.dp
    )

    val ButtonShape = RoundedCornerShape(4.dp)

    val PrimaryBorder = BorderStroke(1.dp, RsmColor.mediumGrey)
    val SecondaryBorder = BorderStroke(1.dp, RsmColor.paleGrey)
    val SecondaryBorderDisabled = BorderStroke(1.dp, RsmColor.lightGrey)

    val MinButtonWidth = 152.dp
    val MaxButtonWidth = 224.dp

    @Composable
    fun primaryButtonColors(): ButtonColors {
        // When disabled, the container turns paleGrey while the content keeps onPrimary.
        return ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = RsmColor.paleGrey,
            disabledContentColor = MaterialTheme.colorScheme.onPrimary,
        )
    }

    @Composable
    fun secondaryButtonColors(): ButtonColors {
        // Disabled secondary buttons keep the surface container and grey out only the content.
        return ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
            disabledContentColor = RsmColor.paleGrey,
        )
    }

    @Composable
    fun textButtonColors(
        contentColor: Color = RsmColor.silverGrey,
        pressedContentColor: Color = RsmColor.lightSilver,
    ): RsmTextButtonColors {
        // Only the enabled and pressed content colors can be overridden; the disabled one is
        // always mediumGrey.
        return RsmTextButtonColors(
            contentColor = contentColor,
            disabledContentColor = RsmColor.mediumGrey,
            pressedContentColor = pressedContentColor,
        )
    }
}
