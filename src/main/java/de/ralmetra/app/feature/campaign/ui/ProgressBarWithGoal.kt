/*
 * Draws an image-based progress bar: a background image stretched across the full width, a
 * progress image stretched over the filled share, and a bold label above the filled end. The label
 * is measured during composition so that the canvas can place it by its pixel size. The canvas
 * height follows the progress image's height.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.util.imageBitmapResource

/**
 * Only half of this height is used, to lift the label above a band centred in the canvas.
 */
internal val barHeight = 16.dp

@ExperimentalTextApi
@Composable
fun drawProgressBar(
    progress: Int,
    goal: Int,
    progressImage: ImageBitmap = imageBitmapResource(R.drawable.ic_campaign_progress),
    backgroundImage: ImageBitmap = imageBitmapResource(R.drawable.ic_campaign_background),
) {
    val textMeasurer = rememberTextMeasurer()
    val bodyTextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.Bold,
    )
    // The label formats progress as given, while the drawn width clamps it to 0..100.
    val progressText = stringResource(id = R.string.app_android_collection_campaign_progress, progress)
    // The draw step aligns the label's right edge with the filled end. For example, with 100px
    // filled and a 60px-wide label, the label starts at 40px. The x position is clamped to 0 so
    // that a wider label is not pushed off the left edge.
    val barMeasureResult = textMeasurer.measure(
        text = progressText,
        style = bodyTextStyle,
    )
    val density = LocalDensity.current
    // For example, with a 48px canvas and barHeight at 16px, the label's bottom sits at 24 - 8 =
    // 16px, the top of the band.
    val halfBarHeight = with(density) { barHeight.toPx() } / 2
    // The goal appears only as the canvas content description and is never drawn.
    val goalText = stringResource(id = R.string.app_android_collection_campaign_progress, goal)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(with(density) { progressImage.height.toDp() }),
        contentDescription = goalText,
    ) {
        // For example, a 400px width with progress 25 gives 400 * 25 / 100 = 100px, and a progress
        // of 130 fills the whole width.
        val progressWidth = size.width * progress.coerceIn(0, 100) / 100f

        //draw background of the progress bar
        drawImage(
            image = backgroundImage,
            dstSize = IntSize(size.width.toInt(), size.height.toInt()),
        )
        //draw progress
        drawImage(
            image = progressImage,
            dstSize = IntSize(progressWidth.toInt(), size.height.toInt()),
        )
        //draw progress text above the end of the progress
        drawText(
            textLayoutResult = barMeasureResult,
            topLeft = Offset(
                x = (progressWidth - barMeasureResult.size.width).coerceAtLeast(0f),
                y = size.height / 2 - halfBarHeight - barMeasureResult.size.height,
            ),
        )
    }
}
