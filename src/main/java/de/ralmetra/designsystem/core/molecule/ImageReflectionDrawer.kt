/*
 * Draws an image at the top of the area and a reflection image at the bottom, each scaled to the
 * full width while keeping its aspect ratio. The space between them is filled with a sand-colored
 * band, and the whole drawing sits behind the node's own content.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import de.ralmetra.designsystem.RsmColor

/**
 * Returns a drawWithCache-style block that draws behind the content again on every draw pass.
 */
private fun ImageReflectionDrawer(
    image: ImageBitmap,
    reflection: ImageBitmap,
): CacheDrawScope.() -> DrawResult = {
    onDrawBehind {
        drawReflection(image, reflection)
    }
}

private fun DrawScope.drawReflection(
    image: ImageBitmap,
    reflection: ImageBitmap,
) {
    val screenWidth = size.width
    val screenHeight = size.height
    // Height follows the bitmap's aspect ratio, e.g. a 400×200 bitmap on an 800px width gives
    // 400px.
    val imageHeight = (image.height.toFloat() / image.width.toFloat()) * screenWidth
    val reflectionHeight = (reflection.height.toFloat() / reflection.width.toFloat()) * screenWidth
    drawContext.canvas
    drawImage(
        image = image,
        dstSize = IntSize(
            screenWidth.toInt(),
            imageHeight.toInt(),
        ),
    )
    // The band starts 1px above the image's bottom edge and ends 11px below the reflection's top
    // edge. Example: height 1000, image 400, reflection 200 gives a band from 399 that is 412 high
    // and ends at 811, while the reflection starts at 800.
    drawRect(
        color = RsmColor.Sand,
        topLeft = Offset(x = 0f, y = imageHeight - 1),
        size = Size(
            width = screenWidth,
            height = screenHeight - imageHeight - reflectionHeight + 12,
        ),
    )
    drawContext.canvas
    // The reflection is drawn last, so it covers the band's overlap with it.
    drawImage(
        image = reflection,
        dstOffset = IntOffset(
            x = 0,
            y = (screenHeight - reflectionHeight).toInt(),
        ),
        dstSize = IntSize(
            screenWidth.toInt(),
            reflectionHeight.toInt(),
        ),
    )
}
