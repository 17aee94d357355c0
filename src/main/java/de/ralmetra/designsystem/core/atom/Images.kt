/*
 * Shows images inside a box whose maximum width is measured first, so HTTP(S) image URLs can ask
 * the server for an image of that width. BlurHashImage and PlaceholderImage differ only in what
 * they show before the image arrives: a blur hash preview or fixed painters. Both wrap their
 * arguments in an image holder and call its Content() inside the box. Load errors arrive as a
 * result object and are unwrapped to the throwable before onError, which by default logs a warning
 * with the uri.
 */
package de.ralmetra.designsystem.core.atom

import de.ralmetra.designsystem.R

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import de.ralmetra.app.android.models.shared.BlurHash

/**
 * The blur hash string, when present, is passed on for the preview, and placeholder is a
 * composable lambda rather than a ready painter. The default onError is remembered per uri, so the
 * same lambda survives recompositions until the uri changes.
 */
@Composable
fun BlurHashImage(
    uri: Uri,
    contentDescription: String,
    blurHash: BlurHash?,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Painter = { painterResource(id = R.drawable.ic_broken_image_24) },
    crossfadeDuration: Int = 200,
    onError: (Throwable) -> Unit = remember(uri) { { error -> Log.w("Images", "Could not load image $uri", error) } },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale,
    alpha: Float = DefaultAlpha,
    filterQuality: FilterQuality = FilterQuality.Low,
) {
    BoxWithConstraints(modifier = modifier) {
        // The width is the constraint's maximum in pixels. When the width is unbounded, it is
        // Constraints.Infinity, which is Int.MAX_VALUE.
        val imageUri = uri?.withResizeParameters(constraints.maxWidth)

        // with(...) only serves to call Content() with the holder as receiver; the holder is not
        // kept.
        with(
            BlurHashAsyncImage(
                blurHash = blurHash?.hash,
                placeholder = placeholder,
                imageUri = imageUri,
                crossfadeDuration = crossfadeDuration,
                contentDescription = contentDescription,
                onError = { onError(it.result.throwable) },
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                filterQuality = filterQuality,
            ),
        ) { Content() }
    }
}

/**
 * Unlike BlurHashImage, uri may be null and is passed on as null. loading and error default to the
 * placeholder painter, so one painter covers all three states unless overridden.
 */
@Composable
fun PlaceholderImage(
    uri: Uri?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    placeholder: Painter = painterResource(id = R.drawable.ic_broken_image_24),
    loading: Painter = placeholder,
    error: Painter = placeholder,
    crossfadeDuration: Int = 200,
    onError: (Throwable) -> Unit = remember(uri) { { error -> Log.w("Images", "Could not load image $uri", error) } },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    filterQuality: FilterQuality = FilterQuality.Low,
) {
    BoxWithConstraints(modifier = modifier) {
        // Same pixel width request as in BlurHashImage.
        val imageUri = uri?.withResizeParameters(constraints.maxWidth)

        with(
            PainterAsyncImage(
                imageUri = imageUri,
                crossfadeDuration = crossfadeDuration,
                contentDescription = contentDescription,
                placeholder = placeholder,
                loading = loading,
                error = error,
                onError = { onError(it.result.throwable) },
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                filterQuality = filterQuality,
            ),
        ) { Content() }
    }
}

/**
 * Only http and https URIs are changed; content or file URIs come back as they are. Each query
 * parameter is added only when the URI does not already carry it, so values set by the caller win.
 * Width is skipped when either width or height is present: a URL with height=300 and a maxWidth of
 * 1080 gains enable, format, auto and optimize but no width.
 */
internal fun Uri.withResizeParameters(width: Int): Uri {
    if (scheme != "https" &&
        scheme != "http"
    ) {
        return this
    }

    return buildUpon().apply {
        val queryKeys = queryParameterNames

        if (!queryKeys.contains("width") && !queryKeys.contains("height")) {
            appendQueryParameter("width", "$width")
        }

        if (!queryKeys.contains("enable")) {
            appendQueryParameter("enable", "upscale")
        }

        if (!queryKeys.contains("format")) {
            appendQueryParameter("format", "jpeg")
        }

        if (!queryKeys.contains("auto")) {
            appendQueryParameter("auto", "webp")
        }

        if (!queryKeys.contains("optimize")) {
            appendQueryParameter("optimize", "medium")
        }
    }.build()
}
