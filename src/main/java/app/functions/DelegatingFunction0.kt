/*
 * Bundles three unrelated zero-argument actions into one Function0. The kind value picks the
 * action, and target is cast to the type that action needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.functions

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment
import java.io.IOException
import kotlin.jvm.functions.Function0
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

class DelegatingFunction0(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 returns a shader or null, kind 1 returns a Float, and every other kind returns
        // Unit.
        return when (kind) {
            0 -> {
                val span = target as ShaderBrushSpan
                // A shader can only be created once the span has a known, non-empty size
                if (span.size != Size.Unspecified && !span.size.isEmpty()) {
                    span.shaderBrush.createShader(span.size)
                } else {
                    null
                }
            }
            1 -> {
                val focusedImageView = (target as FullscreenGalleryFragment).binding
                // This is a quarter of the root's height, so an 800-pixel root gives 200f.
                focusedImageView.root.height * 0.25f
            }
            else -> {
                val connection = target as Http2Connection
                // A failed ping write tears down the whole connection
                try {
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    // The same protocol error code is passed for both error arguments.
                    connection.close(code, code, e)
                }
                Unit
            }
        }
    }
}
