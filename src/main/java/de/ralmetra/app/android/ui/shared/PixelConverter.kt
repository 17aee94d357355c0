package de.ralmetra.app.android.ui.shared

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.Dimension

class PixelConverter(
    private val context: Context
) {

    /**
     * Rounds to the nearest pixel: 10.2dp at density 2.0 gives 20.4 + 0.5, truncated to 20.
     */
    @Dimension
    fun Float.dpToPx() =
        (this * context.resources.displayMetrics.density + 0.5F).toInt()

    /**
     * The same rounding for a dp value given as Int or Float.
     */
    @Dimension
    fun dpToPx(dp: Number) = dp.toFloat().dpToPx()

    fun dimenToPixels(@DimenRes id: Int) = context.resources.getDimensionPixelSize(id)
}
