/*
 * Draws a horizontal progress bar: a 16dp-high rounded track with a rounded fill whose width is
 * the given fraction of the track. ProgressBar draws the value it is given right away.
 * ProgressBarAnimated holds an Animatable that tweens toward each new progress value and draws
 * that animated value instead. Both report the target value to accessibility as a 0..1 range.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Every ProgressBarAnimated tween uses this one curve, built once at file level.
 */
private val progressAnimationEasing = CubicBezierEasing(
  a = 0.03f,
  b = 0.17f,
  c = 0.51f,
  d = 0.88f,
)

/**
 * Progress is expected in 0..1: a value at or below 0 leaves the track empty, and a value at or
 * above 1 draws a full bar without the white backing.
 */
@Composable
fun ProgressBar(
  progress: Float,
  modifier: Modifier,
  color: Color = MaterialTheme.colorScheme.secondary,
  contentDescription: String,
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(16.dp)
      .background(RsmColor.Fog, shape = RoundedCornerShape(8.dp))
      .testTag(contentDescription)
      .semantics {
        progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
      },
  ) {
    if (progress > 0) {
      // A partial bar gets a white backing under it, 10% taller and shifted 2dp right, so a thin
      // white rim shows past the fill's right end.
      if (progress < 1.0f) {
        Box(
          modifier = Modifier
            .graphicsLayer(
              scaleY = 1.1f,
              translationX = with(LocalDensity.current) { 2.dp.toPx() },
            )
            .widthIn(min = 16.dp)
            .fillMaxWidth(progress)
            .fillMaxHeight()
            .background(Color.White, shape = RoundedCornerShape(8.dp)),
        )
      }
      // widthIn comes before fillMaxWidth, so the fill is never narrower than 16dp. On a 200dp
      // track, 0.25 gives 50dp, while 0.05 would give 10dp and is raised to 16dp, a round dot that
      // matches the 8dp corners.
      Box(
        modifier = Modifier
          .widthIn(min = 16.dp)
          .fillMaxWidth(progress)
          .fillMaxHeight()
          .background(color, shape = RoundedCornerShape(8.dp)),
      )
    }
  }
}

@Composable
fun ProgressBarAnimated(
  progress: Float,
  modifier: Modifier = Modifier,
  color: Color,
  durationMillis: Duration = 600.milliseconds,
  delayMillis: Duration = 200.milliseconds,
  contentDescription: String = "progressbar",
) {
  // Starts at 0, so on first composition the bar grows in from empty.
  val animatedProgress = remember {
    Animatable(0.0f)
  }
  // Because remember has no keys, this runs once per composition entry, and later changes to
  // durationMillis or delayMillis keep the first tween. With the defaults, the length is drawn
  // from 400..800 ms inclusive.
  val animation = remember {
    // Duration is picked at random within +/- delayMillis around durationMillis
    val duration = durationMillis.inWholeMilliseconds.let { duration ->
      if (delayMillis.isFinite()) {
        val delay = delayMillis.inWholeMilliseconds
        (duration - delay..duration + delay).random()
      } else {
        duration
      }
    }
    TweenSpec<Float>(
      durationMillis = duration.toInt(),
      easing = progressAnimationEasing,
    )
  }
  // This restarts whenever progress changes. animateTo cancels a running tween and carries on from
  // the current value.
  LaunchedEffect(progress) {
    animatedProgress.animateTo(progress, animationSpec = animation)
  }
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(16.dp)
      .background(RsmColor.Fog, shape = RoundedCornerShape(8.dp))
      .testTag(contentDescription)
      .semantics {
        // Accessibility gets the target, not the animated value.
        progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
      },
  ) {
    if (animatedProgress.value > 0) {
      if (animatedProgress.value < 1.0f) {
        Box(
          modifier = Modifier
            .graphicsLayer(
              scaleY = 1.1f,
              translationX = with(LocalDensity.current) { 2.dp.toPx() },
            )
            .widthIn(min = 16.dp)
            .fillMaxWidth(animatedProgress.value)
            .fillMaxHeight()
            .background(Color.White, shape = RoundedCornerShape(8.dp)),
        )
      }
      Box(
        modifier = Modifier
          .widthIn(min = 16.dp)
          .fillMaxWidth(animatedProgress.value)
          .fillMaxHeight()
          .background(color, shape = RoundedCornerShape(8.dp)),
      )
    }
  }
}
