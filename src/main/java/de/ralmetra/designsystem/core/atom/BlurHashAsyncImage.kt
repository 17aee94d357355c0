/*
 * Loads an image with Coil and shows a decoded blur hash while the image loads, when loading
 * fails, or when there is no URI. Content measures the box's maximum width in pixels, builds the
 * blur-hash painter once per hash, then hands both the resized request and that painter to
 * AsyncImage. Decoded bitmaps go through the cache from LocalBlurHashBitmapCache, so a repeated
 * hash is decoded only once. If the hash is null or yields no painter, the caller's placeholder
 * painter is used.
 */
package de.ralmetra.designsystem.core.atom

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import de.ralmetra.app.android.models.shared.BlurHash
import timber.log.Timber

class BlurHashAsyncImage(
    val blurHash: String?,
    val placeholder: @Composable () -> Painter,
    val imageUri: Uri?,
    val crossfadeDuration: Int,
    val contentDescription: String?,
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

        // maxWidth is in Dp; at density 2.0 a 180 dp box gives 360 px, truncated to an Int, which
        // is passed to withResizeParameters below.
        val requestedWidthPx = with(density) { maxWidth.toPx() }.toInt()

        val blurHashPainter =
            if (blurHash == null) {
                null
            } else {
                val blurHashBitmapCache = LocalBlurHashBitmapCache.current
                // The keys besides blurHash are constants, so the painter is rebuilt only when the
                // hash changes and is otherwise kept across recompositions.
                remember(blurHash, 20, 12, 1f) {
                    try {

                        fun painterBlurHashOrNull(): BitmapPainter? {
                            // A cache hit returns from the local function at once and skips
                            // decoding.
                            blurHashBitmapCache
                                .get(blurHash)
                                ?.let { bitmap ->
                                    return BitmapPainter(bitmap)
                                }

                            BlurHashDecoder
                                .decode(
                                    blurHash = blurHash,
                                )?.let { bitmap ->
                                    val imageBitmap = bitmap.asImageBitmap()
                                    // Storing the converted ImageBitmap lets later calls with the
                                    // same hash take the cache path above.
                                    blurHashBitmapCache.put(
                                        blurHash,
                                        imageBitmap,
                                    )
                                    return BitmapPainter(imageBitmap)
                                }
                            // decode gave null, so the elvis after remember falls back to
                            // placeholder().
                            return null
                        }

                        painterBlurHashOrNull()
                    } catch (throwable: Throwable) {
                        Timber.tag("painterBlurHashOrNull")
                        Timber.e(throwable, "Unexpected error while creating BitmapPainter for %s", BlurHash(blurHash))
                        // Any throwable from the cache lookup or the decoding is logged and
                        // becomes null, which also leads to the placeholder.
                        null
                    }
                }
            } ?: placeholder()

        val request =
            ImageRequest
                .Builder(context)
                .data(imageUri?.withResizeParameters(requestedWidthPx))
                .crossfade(crossfadeDuration)
                .build()

        // One painter covers the loading, error and null-data states, while the caller's onError
        // still fires on failures.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            placeholder = blurHashPainter,
            error = blurHashPainter,
            fallback = blurHashPainter,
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
