package com.lorrilix.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A row of equally wide text segments of which one is selected. A click on an enabled segment
 * selects it and reports it to selectionListener; a click on a disabled one is reported as such.
 */
class SegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val segments = mutableListOf<AppCompatTextView>()
    private val enabledSegments = mutableListOf<Boolean>()

    var selectionListener: SelectionListener? = null

    var selectedIndex: Int = -1
        private set

    /**
     * Text appearance style of the segments; 0 keeps the default one.
     */
    var style: Int = 0
        set(value) {
            field = value
            segments.forEach { applyStyle(it) }
        }

    init {
        orientation = HORIZONTAL
    }

    fun addSegment(title: CharSequence, enabled: Boolean) {
        val index = segments.size
        val segment = AppCompatTextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            // Kept clickable when disabled, so the click can still be reported.
            alpha = if (enabled) 1f else DISABLED_ALPHA
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            setOnClickListener { onSegmentClick(index, it) }
        }
        applyStyle(segment)
        segments.add(segment)
        enabledSegments.add(enabled)
        addView(segment)
    }

    fun selectSegmentAtIndex(index: Int, notify: Boolean) {
        if (index !in segments.indices) return
        selectedIndex = index
        segments.forEachIndexed { i, segment -> segment.isSelected = i == index }
        if (notify) {
            selectionListener?.onSelection(index)
        }
    }

    private fun onSegmentClick(index: Int, source: View) {
        if (!enabledSegments[index]) {
            selectionListener?.onDisabledSegmentClick(index, source)
        } else if (index != selectedIndex) {
            selectSegmentAtIndex(index, true)
        }
    }

    private fun applyStyle(segment: AppCompatTextView) {
        if (style != 0) TextViewCompat.setTextAppearance(segment, style)
    }

    companion object {
        private const val DISABLED_ALPHA = 0.4f
    }

    interface SelectionListener {
        fun onSelection(index: Int)

        fun onDisabledSegmentClick(index: Int, source: View)
    }
}
