/*
 * A RecyclerView decoration that reserves space below items and paints a filled strip in it;
 * getItemOffsets and onDraw both ask hasDivider with the same position, so the space reserved and
 * the strip drawn match.
 */
package com.lorrilix.core.receipts.details

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of the given height below every receipt position except the last one, inset on
 * the left by padding.
 */
class ReceiptPositionDividerDecoration(
    @ColorInt private val color: Int,
    private val height: Int,
    private val padding: Int,
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = this@ReceiptPositionDividerDecoration.color
    }

    /**
     * The last adapter item and views without a position get no divider; with 5 items, positions 0
     * to 3 get one, and with no adapter none does.
     */
    private fun hasDivider(parent: RecyclerView, position: Int): Boolean =
        position != RecyclerView.NO_POSITION && position < (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height)
        } else {
            outRect.setEmpty()
        }
    }

    /**
     * The strip runs from the view's left edge plus padding to its right edge, filling the gap the
     * offset left below the view.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view: View = parent.getChildAt(i)
            if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
                c.drawRect(
                    (view.left + padding).toFloat(),
                    view.bottom.toFloat(),
                    view.right.toFloat(),
                    (view.bottom + height).toFloat(),
                    paint,
                )
            }
        }
    }
}
