package com.fentavio.peltedor.zentabex.layer

import android.graphics.Canvas
import android.view.ViewGroup
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

/**
 * Wrapper action to handle drawing bitmaps of layers at their margins.
 *
 * @property canvas The canvas to draw the bitmaps onto.
 */
internal class DrawLayerBitmapsAction(val canvas: Canvas) : Function1<List<BaseLayerView>, Unit> {
    /**
     * Drawn in list order, so later layers paint over earlier ones; layers without a bitmap are
     * skipped.
     */
    override fun invoke(layerItems: List<BaseLayerView>) = layerItems.forEach {
        val bitmap = it.currentBitmap ?: return@forEach
        // Without margin params the bitmap goes at (0, 0); margins 12 and 30 place it at (12f,
        // 30f).
        canvas.drawBitmap(
            bitmap,
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.toFloat() ?: 0f,
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f,
            null
        )
    }
}
