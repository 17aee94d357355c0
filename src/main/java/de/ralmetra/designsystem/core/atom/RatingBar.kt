/*
 * Draws a strip of five stars on a Canvas. Star size and spacing are plain Floats read as dp and
 * converted to pixels. They go to ImageStripDrawer with the rating and the star bitmap, and a
 * SrcIn color filter paints the bitmap's opaque pixels in the secondary color.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.imageBitmapResource
import de.ralmetra.designsystem.util.testTag

@Composable
fun RatingBar(
  rating: Float,
  starSize: Float,
  modifier: Modifier,
  spacing: Float = 0f,
) {
  val density = LocalDensity.current
  val starSizePx = with(density) { starSize.dp.toPx() }
  val spacingPx = with(density) { spacing.dp.toPx() }
  val starImage = imageBitmapResource(R.drawable.star)
  // The width fits five stars and four gaps: starSize 16 and spacing 2 give 4*2 + 5*16 = 88dp. The
  // rating is also formatted into the content description.
  Canvas(
    modifier = modifier
      .height(starSize.dp)
      .width((4 * spacing + 5 * starSize).dp)
      .testTag("rating_bar"),
    contentDescription = stringResource(R.string.rating_bar_content_description, rating),
    onDraw = ImageStripDrawer(
      progress = rating,
      gap = spacingPx,
      tileWidth = starSizePx,
      image = starImage,
      colorFilter = BlendModeColorFilter(RsmColor.Secondary, BlendMode.SrcIn),
    ),
  )
}
