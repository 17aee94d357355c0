/*
 * Sets a TextView's typeface style from independent bold and italic flags, keeping the current
 * font family.
 */
package com.fentavio.peltedor.util

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.TextView

@SuppressLint("WrongConstant")
internal fun TextView.setTextStyle(isBold: Boolean, isItalic: Boolean) {
    when {
        isBold && isItalic -> setTypeface(typeface, Typeface.BOLD_ITALIC) // Bold Italic
        isBold -> setTypeface(typeface, Typeface.BOLD) // Bold
        isItalic -> setTypeface(typeface, Typeface.ITALIC) // Italic
        else -> setTypeface(Typeface.create(typeface, Typeface.NORMAL)) // Normal
    }
}
