/*
 * Does one job chosen by type. Types 0 and 1 draw the content and then a dashed rounded outline
 * over it, in Fog or Haze. Any other type sets an accessibility description that gives progress as
 * a rounded percentage, so 0.456 becomes 46%.
 */
package de.ralmetra.app.android.ui.wallet

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.RsmColor
import kotlin.math.roundToInt

class ProgressIndicatorRenderer(
    private val type: Int,
    private val progress: Float
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (type) {
            0 -> (any as ContentDrawScope).drawProgress(RsmColor.Fog)
            1 -> (any as ContentDrawScope).drawProgress(RsmColor.Haze)
            else -> (any as SemanticsPropertyReceiver).contentDescription = (100 * progress).roundToInt().toString() + "%"
        }
    }

    private fun ContentDrawScope.drawProgress(
        backgroundColor: Color,
    ) {
        val strokeWidth = 2.dp.toPx()
        val dashLength = 3.dp.toPx()
        // Equal on and off intervals give 3 dp dashes with 3 dp gaps, starting at phase 0.
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashLength, dashLength),
            0f
        )
        val stroke = Stroke(width = strokeWidth, pathEffect = pathEffect)

        // The content is drawn first so that the outline sits on top of it.
        drawContent()
        // The corner radius is the progress value taken as dp, so a progress of 0.5 gives a 0.5 dp
        // radius.
        val cornerRadius = CornerRadius(progress.dp.toPx())
        drawRoundRect(
            color = backgroundColor,
            style = stroke,
            cornerRadius = cornerRadius,
        )
    }
}
