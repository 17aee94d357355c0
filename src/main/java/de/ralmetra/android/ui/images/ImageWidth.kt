package de.ralmetra.android.ui.images

import kotlin.math.abs

/** Used to specify the preferred width of an image to request from the server. */
@JvmInline
value class ImageWidth(val value: Double) {
    /**
     * The sign picks the kind: zero is original, positive is pixels, negative is a screen factor.
     * Px(0) equals Original.
     */
    companion object {
        /** The original image width. */
        val Original = ImageWidth(0.0)

        /** Specify an explicit image width. */
        fun Px(width: Int) = ImageWidth(width.toDouble())

        /** Scale the image width to match that of the screen. */
        fun ScreenWidth(factor: Double = 1.0) = ImageWidth(-factor)
    }

    override fun toString(): String =
        when {
            this == Original -> "ImageWidth.Original"
            // Factor 1.0 prints the short form; a value of -2.5 prints ScreenWidth(2.5).
            value == -1.0 -> "ImageWidth.ScreenWidth()"
            else ->
                when {
                    value < 0 -> "ImageWidth.ScreenWidth(${abs(value)})"
                    else -> "ImageWidth.Px(${value.toInt()})"
                }
        }
}
