/*
 * A composable function object that draws ColorBubble with a captured color value.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable

private class ColorBubbleLambda(
    private val color: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ColorBubble(
            color = color,
        )
    }
}
