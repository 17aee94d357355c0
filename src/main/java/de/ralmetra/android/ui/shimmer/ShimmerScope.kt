/*
 * Supplies the placeholder composables that ShimmerColumn content calls. ShimmerText measures a
 * fixed sample string to get a size, ShimmerPlaceholder turns a size into a modifier, and
 * ShimmerBox paints the animated gradient with rounded corners. Column members stay reachable
 * through delegation to the wrapped ColumnScope.
 */
package de.ralmetra.android.ui.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is the receiver for ShimmerColumn content, the Column's scope with the measurer ShimmerText uses to size
 * its placeholder.
 */
class ShimmerScope(val textMeasurer: TextMeasurer, columnScope: ColumnScope) : ColumnScope by columnScope {

  /**
   * Takes height before width, and Modifier.size receives them as width, height.
   */
  @Composable
  fun ShimmerPlaceholder(height: Dp, width: Dp, cornerRadius: Dp = 2.dp) {
    ShimmerBox(cornerRadius, Modifier.size(width, height))
  }

  @Composable
  fun ShimmerBox(cornerRadius: Dp, modifier: Modifier) {
    // Each box owns its own transition. Boxes composed together start together, so they stay
    // roughly in step.
    val transition = rememberInfiniteTransition()
    val mov by
      transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec =
          infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
          ),
      )
    // The alpha is forced to 1 so the base is opaque whatever the theme colour's alpha.
    val baseColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 1f)
    val colors =
      listOf(
        baseColor,
        baseColor.copy(alpha = 0.4f),
        baseColor,
      )

    Box(
      modifier.background(
        brush = Brush.linearGradient(colors, Offset(10f, 10f), Offset(mov, mov)),
        shape = RoundedCornerShape(cornerRadius),
      )
    )
  }

  @Composable
  fun ShimmerText(style: TextStyle) {
    val density = LocalDensity.current
    val sampleText = "Willkommen bei Beispielmarkt!"
    // Measured once for each style, and the result is in pixels.
    val measuredSize = remember(sampleText, style) {
      textMeasurer.measure(sampleText, style).size
    }

    // Converts the pixel size to dp. For example, 480 px at density 3.0 becomes 160 dp.
    ShimmerPlaceholder(with(density) { measuredSize.height.toDp() }, with(density) { measuredSize.width.toDp() })
  }
}
