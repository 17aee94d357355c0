/*
 * Draws a filled divider strip below each receipt row unless the next row is a header.
 * getItemOffsets reserves the strip's height below the row, and onDraw paints into that same
 * space, so both methods must keep the same rule.
 */
package com.lorrilix.core.receipts

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ReceiptDividerDecoration(
    @ColorInt private val color: Int,
    private val height: Int,
    private val padding: Int,
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = this@ReceiptDividerDecoration.color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val curPos = parent.getChildAdapterPosition(view)

        val curPosViewType = parent.adapter?.getItemViewType(curPos)

        // When there is no next item, -1 is used, which counts as "not a header" (unless
        // HEADER_TYPE is -1), so a receipt in the last position still gets a divider.
        val nextPosViewType =
            if (parent.adapter?.itemCount?.let { it > curPos.inc() } == true) {
                parent.adapter?.getItemViewType(curPos.inc())
            } else {
                -1
            }

        // View types are compared with the ReceiptHolderTypes constants, which the adapter reports as its
        // view types.
        if (curPosViewType == ReceiptHolderTypes.RECEIPT_TYPE &&
            nextPosViewType != ReceiptHolderTypes.HEADER_TYPE
        ) {
            // Only the bottom edge is offset, by the divider height.
            outRect.set(0, 0, 0, height)
        } else {
            outRect.setEmpty()
        }
    }

    /**
     * Runs over the attached children only and repeats the offset rule for each one, drawing the
     * strip exactly in the space getItemOffsets reserved.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view: View = parent.getChildAt(i)
            val curPos = parent.getChildAdapterPosition(view)

            val curPosViewType = parent.adapter?.getItemViewType(curPos)

            val nextPosViewType =
                if (parent.adapter?.itemCount?.let { it > curPos.inc() } == true) {
                    parent.adapter?.getItemViewType(curPos.inc())
                } else {
                    -1
                }

            if (curPosViewType == ReceiptHolderTypes.RECEIPT_TYPE &&
                nextPosViewType != ReceiptHolderTypes.HEADER_TYPE
            ) {
                // Only the left edge is inset by padding: a view with left 0, bottom 200, padding
                // 16 and height 2 gets a strip spanning x 16 to right and y 200 to 202.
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
