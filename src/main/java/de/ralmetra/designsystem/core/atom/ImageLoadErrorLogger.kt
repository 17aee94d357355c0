/*
 * When Coil reports an image load error, logs a Timber warning with the failure's throwable and
 * the image URI, matching the onError type of the async image classes. Both kind branches write
 * the same message.
 */
package de.ralmetra.designsystem.core.atom

import android.net.Uri
import coil3.compose.AsyncImagePainter
import timber.log.Timber

class ImageLoadErrorLogger(val imageUri: Uri, val kind: Int) :
    (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(error: AsyncImagePainter.State.Error) {
        when (kind) {
            0 -> {
                Timber.w(error.result.throwable, "Failed to load image: %s", imageUri)
            }

            else -> {
                Timber.w(error.result.throwable, "Failed to load image: %s", imageUri)
            }
        }
    }
}
