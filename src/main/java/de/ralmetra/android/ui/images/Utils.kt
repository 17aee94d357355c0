/*
 * Appends image request query parameters to HTTP and HTTPS URLs, first turning the requested width
 * into pixels against the device's screen width.
 */
package de.ralmetra.android.ui.images

import android.content.Context
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import kotlin.math.abs

/**
 * Adds image request parameters to HTTP(S) URLs. A zero [width] keeps the original size,
 * a negative one is a factor of the screen width.
 */
fun Url.enrich(
    context: Context,
    width: Double,
): Url {
    val screenWidth = context.resources.displayMetrics.widthPixels
    val explicitWidth =
        when {
            width.compareTo(0.0) == 0 -> null
            // A factor of the screen width, truncated; for example, width -0.5 on a 1080-pixel
            // screen gives 540.
            width < 0 -> (abs(width) * screenWidth).toInt()
            else -> width.toInt()
        }

    // URLs with any other protocol are returned unchanged.
    when (protocol) {
        URLProtocol.HTTPS, URLProtocol.HTTP ->
            return URLBuilder(this).apply {
                // Width is added only if neither width nor height is already set, so a
                // caller-specified size is kept.
                if (explicitWidth != null &&
                    parameters.contains("width").not() &&
                    parameters.contains("height").not()
                ) {
                    parameters.append("width", explicitWidth.toString())
                }
                // Each default is appended only when absent, so existing query values take
                // precedence.
                if (parameters.contains("enable").not()) {
                    parameters.append("enable", "upscale")
                }
                if (parameters.contains("format").not()) {
                    parameters.append("format", "jpeg")
                }
                if (parameters.contains("auto").not()) {
                    parameters.append("auto", "webp")
                }
                if (parameters.contains("optimize").not()) {
                    parameters.append("optimize", "medium")
                }
            }.build()
        else -> return this
    }
}
