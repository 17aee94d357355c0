/*
 * Draws one horizontal segment of the story progress strip, tinted from the config. The style's
 * colors take precedence. Otherwise the story palette supplies progress from index 0 and
 * background from index 1.
 */
package com.fentavio.peltedor.zentabex.group.footer

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.peltedor.R
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig

@SuppressLint("ViewConstructor")
internal class SegmentProgressBar(context: ContextThemeWrapper, config: PeltedorZentaBexConfig) :
    ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    init {
        progressDrawable =
            AppCompatResources.getDrawable(context, R.drawable.st_vertical_feed_progress_bar_progress_drawable)
        // The segment and its descendants are hidden from accessibility, so the container
        // description set by CurrentIndexObserver speaks for the whole strip.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        getProgressLayerDrawable().findDrawableByLayerId(android.R.id.background)
            .setTint(
                config.peltedorStyle?.progressBackgroundColor ?: config.story.progressBarColor[1]
            )
        getProgressLayerDrawable().findDrawableByLayerId(android.R.id.progress)
            .setTint(config.peltedorStyle?.progressColor ?: config.story.progressBarColor[0])
        progress = 0
        max = 1000
    }

    private fun getProgressLayerDrawable(): LayerDrawable {
        // Throws ClassCastException if the drawable resource is not a layer list.
        return progressDrawable as LayerDrawable
    }

    internal fun getCurrentPlayTime(): Long = 0L
}
