/*
 * Shows an image through Coil, first rewriting URL-like models with enrich and falling back to the
 * raw model if that throws. A remembered flag tracks whether Coil is loading: AsyncImage's
 * onLoading sets it, while onSuccess and onError clear it before forwarding to the caller's
 * callbacks. While the flag is set, an animated diagonal gradient is drawn behind the image, so
 * the caller's modifier carries a shimmer until the request settles.
 */
package de.ralmetra.android.ui.images.ui

import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import de.ralmetra.android.ui.R
import de.ralmetra.android.ui.images.ImageWidth
import de.ralmetra.android.ui.images.enrich
import io.ktor.http.Url
import kotlinx.collections.immutable.persistentListOf
import timber.log.Timber
import java.net.URI

/**
 * A wrapper around Coil3's SingletonAsyncImage, allowing us to pass an originalWidth, so we can enhance the requesting
 * url, accordingly.
 */
@Composable
fun RsmImage(
  model: Any?,
  contentDescription: String?,
  aspectRatio: Double = -1.0,
  modifier: Modifier = Modifier,
  placeholder: Painter? = null,
  errorPainter: Painter = painterResource(id = R.drawable.ic_default_image),
  fallbackPainter: Painter? = errorPainter,
  onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
  onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Crop,
  alpha: Float = 1f,
  filterFlags: FilterQuality = DrawScope.DefaultFilterQuality,
  clipToBounds: Boolean = true,
) {
  val context = LocalContext.current

  // Only Url, android Uri and java URI models are rewritten by enrich. Anything else goes
  // to Coil unchanged. The result is recomputed only when model or aspectRatio change.
  val enrichedModel =
    remember(model, aspectRatio) {
      // Catches a string form that cannot be parsed as a Url, as well as any failure inside
      // enrich.
      try {
        when (model) {
          // A null model stays null, so Coil shows fallbackPainter.
          null -> null
          is Url -> {
            model.enrich(context, aspectRatio)
          }
          is Uri,
          is URI, -> {
            // Both URI types pass through their string form, because enrich takes a ktor
            // Url.
            Url(model.toString()).enrich(context, aspectRatio)
          }
          else -> model
        }
      } catch (e: Exception) {
        Timber.e(
          e,
          "Failed to enrich '%s' with width %s. Using raw input instead.",
          model,
          ImageWidth(aspectRatio),
        )
        // The raw model becomes the remembered result, so a failing model is tried again only when
        // model or aspectRatio change.
        model
      }
    }

  // Starts true so the shimmer shows on the first frame, before Coil reports loading. It has no
  // keys, so for a new model it relies on onLoading to set it again.
  val state = remember { mutableStateOf(true) }

  val request = ImageRequest.Builder(context).data(enrichedModel).build()

  // Shadows the parameter, so every later use of modifier, including the one passed to AsyncImage,
  // sees the shimmer-augmented value.
  val modifier =
    if (state.value) {
      val baseColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 1f)
      val colors =
        persistentListOf(
          baseColor,
          baseColor.copy(alpha = 0.4f),
          baseColor,
        )

      val transition = rememberInfiniteTransition()

      // mov runs from 0 to 1000 px in one second and then back, giving a repeating two-second
      // cycle.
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

      modifier.drawWithContent {
        // For example, at mov = 500 the gradient runs from (10,10) to (500,500), which puts the
        // translucent middle stop near (255,255). Outside that segment the end colour clamps, so
        // the light band sweeps along the diagonal.
        drawRect(Brush.linearGradient(colors, Offset(10f, 10f), Offset(mov, mov)))
        // Drawing content after the rectangle keeps the image on top, so the shimmer shows only
        // where the image or placeholder leaves pixels uncovered.
        drawContent()
      }
    } else {
      modifier
    }

  AsyncImage(
    model = request,
    contentDescription = contentDescription,
    modifier = modifier,
    placeholder = placeholder,
    error = errorPainter,
    fallback = fallbackPainter,
    onLoading = { state.value = true },
    onSuccess = {
      state.value = false
      onSuccess?.invoke(it)
    },
    onError = {
      state.value = false
      onError?.invoke(it)
    },
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    filterQuality = filterFlags,
    clipToBounds = clipToBounds,
  )
}
