/*
 * Draw callback that paints a stroked outline in colorValue on top of a node's own content,
 * reading the path from a State each time it draws.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Draws the content, then strokes the path shifted down by the given translation.
internal class SwitchThumbDrawer(
    val translation: Float,
    val colorValue: Color,
    val path: State<Path>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()
            val thickness = 3.toDp().value
            val pathProperty = path.value
            val translationY = translation
            // The offset changes the shared draw transform only around the stroke, and the finally
            // block undoes it even if drawPath throws, so later drawing in the same scope is not
            // shifted.
            with(drawContext.transform) {
                translate(0f, translationY)
                try {
                    scope.drawPath(
                        path = pathProperty,
                        color = colorValue,
                        style = Stroke(width = thickness),
                    )
                } finally {
                    translate(-0f, -translationY)
                }
            }
        }
    }
}
