/*
 * CardView variant that drops content padding and takes its outline from the background. On API 27
 * and lower it also caps the corner radius after each measure.
 */
package com.fentavio.peltedor.util.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView
import kotlin.math.min

internal class STRCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {
    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        setContentPadding(0, 0, 0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For example, a measured size of 100x60 gives a cap of 30, so a radius of 40 becomes 30
        // while a radius of 20 stays.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // highest clip radius is half of smallest side between width and height
            val maxRadius = min(measuredWidth, measuredHeight).times(.5f)
            radius = if (radius > maxRadius) maxRadius else radius
        }
    }
}
