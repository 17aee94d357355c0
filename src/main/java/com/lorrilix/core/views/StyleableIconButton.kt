/*
 * Restyles an IconButton from a ButtonStyle. The foreground color goes to both the text and the
 * icon tint. Fill, corner radius and stroke are written into a GradientDrawable background.
 * Elevation is always applied, while text size and font are applied only when the style sets them.
 */
package com.lorrilix.core.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import at.quaratro.common.R
import com.lorrilix.util.view.ButtonStyle
import com.lorrilix.util.view.IconButton

class StyleableIconButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : IconButton(context, attrs, defStyleAttr) {

    fun applyButtonStyle(style: ButtonStyle) {
        setTextColor(style.foregroundColor)

        setIconTintColor(style.foregroundColor)

        // Any other background type is first replaced with the rounded rectangle resource. If it
        // were not, every cast below would yield null, and no fill, radius or stroke would be set.
        if (background !is GradientDrawable) {
            setBackgroundResource(R.drawable.sc_rectangle_rounded_white_7dp)
        }

        (background as? GradientDrawable)?.mutate()
        (background as? GradientDrawable)?.setColor(style.backgroundColor)
        (background as? GradientDrawable)?.cornerRadius = style.cornerRadius
        (background as? GradientDrawable)?.setStroke(style.borderWidth ?: 0, style.borderColor ?: ContextCompat.getColor(context, android.R.color.transparent))

        elevation = style.elevation

        style.textSize?.let {
            contentTxt.textSize = it.toFloat()
        }

        style.font?.let {
            contentTxt.typeface = ResourcesCompat.getFont(context, it.toInt())
        }
    }

}
