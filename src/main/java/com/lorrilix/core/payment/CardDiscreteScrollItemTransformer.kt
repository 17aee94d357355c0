/*
 * Shrinks and fades a scroll item by the absolute value of position, around centre pivots. At
 * position 0 the item has scale 1 and alpha 1; at position 1 it has scale 0.9 and alpha 0.32.
 */
package com.lorrilix.core.payment

import android.view.View
import com.lorrilix.core.views.discrete_scrollview.transform.DiscreteScrollItemTransformer
import com.lorrilix.core.views.discrete_scrollview.transform.Pivot
import kotlin.math.abs

class CardDiscreteScrollItemTransformer : DiscreteScrollItemTransformer {

    private val pivotX: Pivot = Pivot.X.CENTER.create()
    private val pivotY: Pivot = Pivot.Y.CENTER.create()
    private val minScale = 0.9f
    private val maxMinDiff = 0.1f
    private val minAlpha = 0.32f

    override fun transformItem(item: View?, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)

        val pos = abs(position)
        val scaleFromMinAndPos = (1 - pos) * maxMinDiff
        val scale = minScale + scaleFromMinAndPos

        item?.scaleX = scale
        item?.scaleY = scale
        // Alpha rises linearly with scale; at position 0.5, scale 0.95 gives 0.32 + 0.5 × 0.68 =
        // 0.66.
        item?.alpha = minAlpha + (scale - minScale) / (1 - minScale) * (1f - minAlpha)
    }
}
