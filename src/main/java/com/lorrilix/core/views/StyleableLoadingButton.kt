/*
 * Restyles a LoadingButton from a ButtonStyle, sending the foreground color to the icon, the text
 * and the loading indicator. Unlike the icon button, it never replaces the background: it only
 * edits the layers of an existing RippleDrawable. Any other background keeps its look, and only
 * the colors, elevation, text size and font change.
 */
package com.lorrilix.core.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.lorrilix.util.view.ButtonStyle
import com.lorrilix.util.view.LoadingButton

class StyleableLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoadingButton(context, attrs, defStyleAttr) {

    fun applyButtonStyle(style: ButtonStyle) {
        setIconTint(style.foregroundColor)

        setTextColor(style.foregroundColor)

        setLoadingColor(style.foregroundColor)

        // Layer 1 must be a GradientDrawable to be styled, and it receives the fill, radius and
        // stroke. Layer 0 only gets the same corner radius so its outline matches, and it is
        // skipped when layer 1 does not qualify.
        val layers = (background as? RippleDrawable)
        val layerContent = layers?.getDrawable(0)
        val layer = layers?.getDrawable(1) as? GradientDrawable
        layer?.let { drawable ->
            drawable.mutate()
            drawable.setColor(style.backgroundColor)
            drawable.cornerRadius = style.cornerRadius
            (layerContent as? GradientDrawable)?.mutate()
            (layerContent as? GradientDrawable)?.cornerRadius = style.cornerRadius
            // A missing width gives 0 and a missing color gives transparent, so an unset border
            // draws nothing.
            drawable.setStroke(
                style.borderWidth ?: 0,
                style.borderColor
                    ?: ContextCompat.getColor(context, android.R.color.transparent)
            )
        }

        elevation = style.elevation

        style.textSize?.let {
            setTextSize(it.toFloat())
        }

        style.font?.let {
            setTypeface(it.toInt())
        }
    }

}
