/*
 * Draws a filled separator strip of a fixed pixel height below every RecyclerView item except the
 * last. getItemOffsets reserves that height under each item, and onDraw paints the strip into the
 * reserved gap, starting leftPadding pixels in from the item's left edge.
 */
package com.lorrilix.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrilix.util.R
import com.lorrilix.util.util.ContextProvider

open class SeparatorItemDecoration @JvmOverloads constructor(color: Int, private val leftPadding: Int = 0) : RecyclerView.ItemDecoration() {

    val height by lazy { ContextProvider.context.resources.getDimensionPixelSize(R.dimen.separator_height) }
    val paint = Paint().apply {
        style = Paint.Style.FILL
        this.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No separator below the last item
        if (parent.getChildAdapterPosition(view) != parent.adapter?.itemCount?.minus(1) ?: -1) {
            outRect.set(0, 0, 0, height)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) != parent.adapter?.itemCount?.minus(1) ?: -1) {
                c.drawRect(
                    child.left.toFloat() + leftPadding,
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    child.bottom.toFloat() + height, paint
                )
            }
        }
    }
}
