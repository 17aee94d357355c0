/*
 * Defines the single set of Material 3 switch colours used by the design system's switches, kept
 * as one shared value.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color
import de.ralmetra.designsystem.RsmColor

/**
 * The value is built once, when the object is first used. The thumb is white and the border
 * transparent in every state, so only the track and icon colours tell states apart, and in each
 * state the icon matches its track. Disabled checked uses Sky at 40% alpha, and disabled unchecked
 * switches to Fog.
 */
object RsmSwitchDefaults {
    /**
     * Switch colors of the design system.
     */
    val switchColors =
            SwitchColors(
                checkedThumbColor = RsmColor.White,
                checkedTrackColor = RsmColor.Sky,
                checkedBorderColor = Color.Transparent,
                checkedIconColor = RsmColor.Sky,
                uncheckedThumbColor = RsmColor.White,
                uncheckedTrackColor = Color(0xFFADA9A9),
                uncheckedBorderColor = Color.Transparent,
                uncheckedIconColor = Color(0xFFADA9A9),
                disabledCheckedThumbColor = RsmColor.White,
                disabledCheckedTrackColor = RsmColor.Sky.copy(alpha = 0.40f),
                disabledCheckedBorderColor = Color.Transparent,
                disabledCheckedIconColor = RsmColor.Sky.copy(alpha = 0.40f),
                disabledUncheckedThumbColor = RsmColor.White,
                disabledUncheckedTrackColor = RsmColor.Fog,
                disabledUncheckedBorderColor = Color.Transparent,
                disabledUncheckedIconColor = RsmColor.Fog,
            )
}
