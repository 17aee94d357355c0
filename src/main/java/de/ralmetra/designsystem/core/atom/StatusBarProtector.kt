package de.ralmetra.designsystem.core.atom

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity

/**
 * A composable that provides a protective background for the status bar area.
 *
 * @param index The current index or value to compare against the threshold
 * @param threshold The threshold value that determines when to show the protector
 * @param color The color of the protector (defaults to surface color)
 * @param height The alpha value for the background color (defaults to 0.85f)
 * @param insets The window insets used to determine the height of the status bar
 */
@Composable
fun StatusBarProtector(
  index: Int,
  threshold: Int,
  color: Color = MaterialTheme.colorScheme.surface,
  height: Float = 0.85f,
  insets: WindowInsets = WindowInsets.statusBars,
) {
  // The comparison is strict, so the protector stays hidden while index equals threshold. Despite
  // its name, height is passed on as the alpha.
  StatusBarBackground(index > threshold, color, height, insets)
}

/**
 * A composable that provides a protective background for the status bar area based on scroll
 * position.
 *
 * @param scrollState The scroll state used to determine if the status bar should be protected
 * @param threshold The scroll threshold that determines when to show the protector
 * @param color The color of the protector (defaults to surface color)
 * @param height The alpha value for the background color (defaults to 0.85f)
 * @param insets The window insets used to determine the height of the status bar
 */
@Composable
fun ScrollStatusBarProtector(
  scrollState: ScrollState,
  threshold: Int,
  color: Color = MaterialTheme.colorScheme.surface,
  height: Float = 0.85f,
  insets: WindowInsets = WindowInsets.statusBars,
) {
  // derivedStateOf makes this recompose only when the boolean flips, not on every scrolled pixel.
  val showProtection =
    remember(scrollState, threshold) {
      derivedStateOf {
        scrollState.value > threshold
      }
    }
  StatusBarBackground(showProtection.value, color, height, insets)
}

@Composable
fun StatusBarBackground(
  shouldShowBackground: Boolean,
  color: Color,
  height: Float,
  insets: WindowInsets,
) {
  // Alpha animates between 0 and height. At 0 the box is invisible but still takes up the inset's
  // space.
  val alpha by
    animateFloatAsState(
      targetValue = if (shouldShowBackground) height else 0f,
      label = "StatusBarProtector:BackgroundAlpha",
    )

  val density = LocalDensity.current
  // The height is the top inset converted from px to dp. For example, 72 px at density 3 gives 24
  // dp. With a zero inset the box collapses to nothing.
  Box(
    modifier =
      Modifier
        .background(color.copy(alpha = alpha), RectangleShape)
        .fillMaxWidth()
        .height(with(density) { insets.getTop(density).toDp() }),
  )
}
