/*
 * Shows an image loaded through RsmImage at the full width of its container and, when the loaded
 * result is an Android Animatable, overlays a play/pause button in the image's top-end corner. The
 * success callback turns the loaded image into a Drawable and stores it in remembered state, and
 * that state change makes the button appear. A second remembered flag tracks playback and picks
 * the start or stop call, the icon and the accessibility label. Load failures are only logged.
 */
package de.ralmetra.app.feature.pages.ui.common

import android.graphics.drawable.Animatable
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.asDrawable
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.feature.pages.ui.R
import timber.log.Timber

@Composable
fun AnimatedImage(
    model: Any,
    modifier: Modifier,
    contentDescription: String?,
    scale: ContentScale,
    placeholder: Painter = painterResource(id = R.drawable.image_placeholder_1_1),
) {
    val resources = LocalContext.current.resources

    // Starts true, so the first tap calls stop and switches the icon to play.
    var isPlaying by remember { mutableStateOf(true) }
    // Stays null for non-animated images, so no button is shown for them.
    var drawable by remember { mutableStateOf<Animatable?>(null) }

    ConstraintLayout(
        modifier = modifier
    ) {
        val (image, playPause) = createRefs()

        RsmImage(
            model = model,
            contentDescription = contentDescription,
            modifier = Modifier.constrainAs(image) {
                centerTo(parent)

                // Together with centerTo(parent), this stretches the width between the parent's
                // edges, while the height follows the loaded image.
                width = Dimension.fillToConstraints

                height = Dimension.wrapContent
            },
            placeholder = placeholder,
            onSuccess = {
                val androidDrawable = it.result.image.asDrawable(resources)
                drawable = androidDrawable as? Animatable
            },
            onError = { throwable ->
                Timber.e(throwable.result.throwable, "Image load failed")
            },
            contentScale = scale
        )

        if (drawable != null) {
            IconButton(
                onClick = {
                    if (isPlaying) {
                        // The safe calls are needed because a delegated var cannot be smart-cast
                        // after the null check.
                        drawable?.stop()
                    } else {
                        drawable?.start()
                    }

                    isPlaying = !isPlaying
                },
                modifier = Modifier
                    .constrainAs(playPause) {
                        // Linked to the image's edges rather than the parent's, so the button
                        // stays 4dp inside the image's corner.
                        top.linkTo(image.top, margin = 4.dp)
                        end.linkTo(image.end, margin = 4.dp)
                    },
            ) {
                Image(
                    painter = painterResource(
                        id = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
                    ),
                    contentDescription = stringResource(
                        id = if (isPlaying) R.string.accessibility_pause else R.string.accessibility_play
                    )
                )
            }
        }
    }
}
