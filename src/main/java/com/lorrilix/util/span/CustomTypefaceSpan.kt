/*
 * Applies the given font to the span's text for both measuring and drawing, so measured widths
 * match the drawn glyphs.
 */
package com.lorrilix.util.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val font: Typeface?): MetricAffectingSpan() {

    private fun update(textPaint: TextPaint) {
        // Carries over the current bold or italic style, or 0 (normal) when the paint has no
        // typeface yet.
        val style = textPaint.typeface?.style ?: 0
        textPaint.typeface = Typeface.create(font, style)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        update(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        update(textPaint)
    }
}
