/*
 * Loads an image with Coil into an AsyncImage that fills its box, using painters supplied by the
 * caller for the placeholder, error and null-data states. Content reads the box's maximum width,
 * converts it to pixels and passes that width to withResizeParameters on the URI, so the request
 * is built for the space the image takes on screen.
 */
package de.ralmetra.designsystem.core.atom

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade

class PainterAsyncImage(
    val imageUri: Uri?,
    val crossfadeDuration: Int,
    val contentDescription: String?,
    val placeholder: Painter?,
    val loading: Painter?,
    val error: Painter?,
    val onError: ((AsyncImagePainter.State.Error) -> Unit)?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val filterQuality: FilterQuality
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val density = LocalDensity.current
        val context = LocalContext.current

        // With density 3.0 and a maxWidth of 120 dp this gives 360 px, and toInt drops any
        // fraction.
        val requestedWidthPx = with(density) { maxWidth.toPx() }.toInt()

        val request =
            ImageRequest
                .Builder(context)
                .data(imageUri?.withResizeParameters(requestedWidthPx))
                .crossfade(crossfadeDuration)
                .build()

        // error also serves as the fallback, so a null imageUri shows the error painter rather
        // than the placeholder.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholder,
            error = error,
            fallback = error,
            onLoading = null,
            onSuccess = null,
            onError = onError,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            filterQuality = filterQuality,
            clipToBounds = false,
        )
    }
}
