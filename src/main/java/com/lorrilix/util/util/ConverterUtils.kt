/*
 * Converts density-independent pixels to pixels with the context's display metrics, defaulting to
 * ContextProvider.context, which must be set first.
 */
package com.lorrilix.util.util

import android.content.Context
import android.util.TypedValue
import kotlin.jvm.JvmStatic

class ConverterUtils {
    companion object {
        @JvmStatic
        fun convertDpToPx(dp: Float, ctx: Context = ContextProvider.context): Float {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    ctx.resources.displayMetrics
            )
        }

        @JvmStatic
        fun convertDpToPx(dp: Int, ctx: Context = ContextProvider.context): Int {
            // The Int overload truncates, so 3 dp at density 1.5 gives 4.5, returned as 4.
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    ctx.resources.displayMetrics
            ).toInt()
        }
    }
}
