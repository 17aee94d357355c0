/*
 * Draws a row of equal-width segments, one per page, inside the given frame. Setting pageCount
 * rebuilds the row; setting currentPage fills every segment before that page and empties the rest.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.util.ui.SegmentView

/**
 * One mark a page (story) in [frame]; the pages before [currentPage] show as done.
 */
internal class PagerView(private val frame: FrameLayout, private val config: STRConfig) {

    private val row = LinearLayout(frame.context).apply { orientation = LinearLayout.HORIZONTAL }

    private val segments = mutableListOf<SegmentView>()

    init {
        frame.addView(row, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    var pageCount: Int = 0
        set(value) {
            field = value
            row.removeAllViews()
            segments.clear()
            // 3dp in pixels, used both as the segment height and as the gap before every segment
            // except the first.
            val height = (3 * frame.resources.displayMetrics.density).toInt()
            val gap = height
            repeat(value) { index ->
                val segment = SegmentView(frame.context, true).apply {
                    config.peltedorStyle?.progressColor?.let { progressColor = it }
                    // The progress colour changes only when the style gives one; the track falls
                    // back to a translucent white.
                    trackColor = config.peltedorStyle?.progressBackgroundColor ?: Color.argb(80, 255, 255, 255)
                }
                segments.add(segment)
                row.addView(segment, LinearLayout.LayoutParams(0, height, 1f).apply {
                    if (index > 0) marginStart = gap
                })
            }
            // Re-applies the current page so the new segments match it.
            currentPage = currentPage
        }

    var currentPage: Int? = null
        set(value) {
            field = value
            // For 4 pages and currentPage 2 the segments get 1, 1, 0, 0; null empties them all.
            segments.forEachIndexed { index, segment ->
                segment.progress = if (value != null && index < value) 1f else 0f
            }
        }
}
