package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

/**
 * Shifts the layer vertically by the distance between the state value and half of the given height.
 * Mode 0 uses the part above that half, any other mode the part below it.
 */
private class OffsetLayerLambda(
    private val density: Density,
    private val size: DpSize,
    private val heightState: MutableFloatState,
    private val alignment: Alignment.Vertical,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                // Half of the given height in px; mode 0 moves the layer only by how far the state
                // exceeds it. Example: half 50px, state 70 gives offset 20.
                val maxHeight = with(density) { (size.height / 2).toPx() }
                val offset = if (heightState.floatValue > maxHeight) heightState.floatValue - maxHeight else 0f
                // Top alignment negates the offset so the layer moves up instead of down, e.g. 20
                // becomes -20.
                scope.translationY = if (alignment == Alignment.Top) offset * -1 else offset
            }

            else -> {
                val maxHeight = with(density) { (size.height / 2).toPx() }
                // Here the offset is how far the state is below half, e.g. half 50, state 30 gives
                // 20; it is 0 once the state reaches half.
                val offset = if (heightState.floatValue < maxHeight) maxHeight - heightState.floatValue else 0f
                scope.translationY = if (alignment == Alignment.Top) offset * -1 else offset
            }
        }
    }
}
