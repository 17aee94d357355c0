package com.fentavio.peltedor.config.styling.story

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/**
 * How an open story looks: its title, fonts, progress bar and close button.
 *
 * @property progressBarColor colors of the progress bar: [0] the progress, [1] its background
 */
@Keep
open class StoryStylingConfig internal constructor(
    internal val isTitleVisible: Boolean,
    internal val titleTypeface: Typeface,
    internal val interactiveTypeface: Typeface,
    internal val progressBarColor: List<Int>,
    internal val isCloseButtonVisible: Boolean,
    internal val closeButtonIcon: Drawable?
)

/**
 * Builds a [StoryStylingConfig].
 */
@Keep
class PeltedorStoryStyling {

    @Keep
    class Builder {
        private var isTitleVisible: Boolean = true
        private var titleTypeface: Typeface = Typeface.DEFAULT
        private var interactiveTypeface: Typeface = Typeface.DEFAULT
        private var progressBarColor: List<Int> = listOf(Color.WHITE, Color.argb(77, 255, 255, 255))
        private var isCloseButtonVisible: Boolean = true
        private var closeButtonIcon: Drawable? = null

        fun setTitleVisibility(isVisible: Boolean): Builder = apply { isTitleVisible = isVisible }

        fun setTitleTypeface(typeface: Typeface): Builder = apply { titleTypeface = typeface }

        fun setInteractiveTypeface(typeface: Typeface): Builder = apply { interactiveTypeface = typeface }

        /** [0] is the progress color and [1] its background; a list of another size is ignored. */
        fun setProgressBarColor(colors: List<Int>): Builder = apply { if (colors.size == 2) progressBarColor = colors }

        fun setCloseButtonVisibility(isVisible: Boolean): Builder = apply { isCloseButtonVisible = isVisible }

        fun setCloseButtonIcon(icon: Drawable?): Builder = apply { closeButtonIcon = icon }

        fun build(): StoryStylingConfig = StoryStylingConfig(
            isTitleVisible,
            titleTypeface,
            interactiveTypeface,
            progressBarColor,
            isCloseButtonVisible,
            closeButtonIcon
        )
    }
}
