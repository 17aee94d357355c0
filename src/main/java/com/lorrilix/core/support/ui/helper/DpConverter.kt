package com.lorrilix.core.support.ui.helper

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent pixels to whole pixels for the given context's display.
 */
object DpConverter {
    @JvmStatic
    fun convertDpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun convertDpToPx(dp: Int, context: Context): Int = convertDpToPx(dp.toFloat(), context)
}
