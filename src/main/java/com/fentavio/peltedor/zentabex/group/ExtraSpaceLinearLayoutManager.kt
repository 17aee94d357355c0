package com.fentavio.peltedor.zentabex.group

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.util.ScreenUtils

internal class ExtraSpaceLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    // Lays out one screen height of extra space before and after the visible area
    override fun calculateExtraLayoutSpace(
        state: RecyclerView.State,
        extraLayoutSpace: IntArray
    ) {
        // Index 0 is extra space at the start and index 1 at the end, so neighbouring items are
        // laid out before scrolling reaches them.
        extraLayoutSpace[0] = ScreenUtils.getScreenRectPx().height()
        extraLayoutSpace[1] = ScreenUtils.getScreenRectPx().height()
    }
}
