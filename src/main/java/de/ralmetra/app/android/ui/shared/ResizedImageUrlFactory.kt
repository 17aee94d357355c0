/*
 * Builds a resized image URL from a source URL and target size, computed only when invoked. A null
 * or empty URL yields null. A URL containing the WIDTH_HEIGHT_QUALITY placeholder gets the size
 * written into its text. Any other URL gets height, width and fit query parameters instead. In
 * both cases the same four delivery parameters are then appended.
 */
package de.ralmetra.app.android.ui.shared

import android.net.Uri

/**
 * The owner argument is not stored; only width, height, variant and url are kept for invoke.
 */
class ResizedImageUrlFactory(width: Int, height: Int, variant: Int, owner: Any?, url: String?) :
    Function0<String?> {
    @JvmField
    val variant: Int = variant

    @JvmField
    val url: String? = url

    @JvmField
    val width: Int = width

    @JvmField
    val height: Int = height

    override fun invoke(): String? {

        // Both branches run the same steps, so the returned URL does not depend on variant.
        return when (variant) {
            0 -> {
                var url: String? = this.url
                var result: String? = null
                // Null and empty URLs skip building entirely and leave result null.
                if (url != null && (if (url.length == 0) null else url) != null) {
                    // Case-sensitive match on the literal placeholder text.
                    var hasSizeTemplate: Boolean = url.contains("WIDTH_HEIGHT_QUALITY", false)
                    var width: Int = this.width
                    var height: Int = this.height
                    var builder: Uri.Builder
                    // With the placeholder, a size of 300 by 200 turns it into 300_200_100 and no
                    // size query parameters are added; zero sizes still produce 0_0_100.
                    if (!hasSizeTemplate) {
                        builder = Uri.parse(url).buildUpon()
                        // Non-positive sizes are omitted; for example, width 300 and height 0 adds
                        // only width=300 and no fit.
                        if (height > 0) {
                            builder.appendQueryParameter("height", height.toString())
                        }
                        if (width > 0) {
                            builder.appendQueryParameter("width", width.toString())
                        }
                        // fit=bounds is added only when both dimensions are set.
                        if (height > 0 && width > 0) {
                            builder.appendQueryParameter("fit", "bounds")
                        }
                    } else {
                        // The URL carries a size template; fill it with width, height and full quality
                        builder = Uri.parse(url.replace("WIDTH_HEIGHT_QUALITY", "${width}_${height}_100", false))
                            .buildUpon()
                    }
                    // These parameters follow any size parameters, so img.jpg at 300 by 200
                    // becomes
                    // img.jpg?height=200&width=300&fit=bounds&enable=upscale&format=jpeg&auto=webp&optimize=medium.
                    result = builder.appendQueryParameter("enable", "upscale").appendQueryParameter("format", "jpeg")
                        .appendQueryParameter("auto", "webp").appendQueryParameter("optimize", "medium").build()
                        .toString()
                }
                result
            }
            else -> {
                // Same steps as the first branch, read from the same fields.
                var url: String? = this.url
                var result: String? = null
                if (url != null && (if (url.length == 0) null else url) != null) {
                    var hasSizeTemplate: Boolean = url.contains("WIDTH_HEIGHT_QUALITY", false)
                    var width: Int = this.width
                    var height: Int = this.height
                    var builder: Uri.Builder
                    if (!hasSizeTemplate) {
                        builder = Uri.parse(url).buildUpon()
                        if (height > 0) {
                            builder.appendQueryParameter("height", height.toString())
                        }
                        if (width > 0) {
                            builder.appendQueryParameter("width", width.toString())
                        }
                        if (height > 0 && width > 0) {
                            builder.appendQueryParameter("fit", "bounds")
                        }
                    } else {
                        // The URL carries a size template; fill it with width, height and full quality
                        builder = Uri.parse(url.replace("WIDTH_HEIGHT_QUALITY", "${width}_${height}_100", false))
                            .buildUpon()
                    }
                    result = builder.appendQueryParameter("enable", "upscale").appendQueryParameter("format", "jpeg")
                        .appendQueryParameter("auto", "webp").appendQueryParameter("optimize", "medium").build()
                        .toString()
                }
                result
            }
        }
    }
}
