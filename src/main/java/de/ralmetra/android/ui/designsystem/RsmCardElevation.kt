package de.ralmetra.android.ui.designsystem

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * The shadow elevation of a card in its resting, pressed and disabled states (see
 * [RsmCardDefaults.cardElevation]).
 */
@Immutable
data class RsmCardElevation(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val disabledElevation: Dp,
) {
    /**
     * The elevation for the current state, animated on change. Without an interaction source the
     * card never counts as pressed.
     */
    @Composable
    fun animateElevation(enabled: Boolean, interactionSource: InteractionSource?): State<Dp> {
        val isPressed = interactionSource?.collectIsPressedAsState() ?: remember { mutableStateOf(false) }
        val target = when {
            !enabled -> disabledElevation
            isPressed.value -> pressedElevation
            else -> defaultElevation
        }
        return animateDpAsState(targetValue = target, label = "RsmCardElevation")
    }
}
