package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RalmetraBottomSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BottomSheetBehavior<V>(context, attrs) {

    var touchAnchor: View? = null

    /**
     * A scrolled content view (e.g. a web view not at its top) that takes drags itself; null when
     * the content is at its top and the sheet may be dragged.
     */
    var scrollingChild: View? = null

    /**
     * While set, a drag on the content at its top does not slide the sheet (a full-screen sheet
     * stays where it is).
     */
    var disableSlideWhenOnTop: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Touches outside touchAnchor, and any while a child scrolls, are left to the content
        // instead of dragging the sheet.
        val outsideAnchor = touchAnchor?.let { anchor ->
            !parent.isPointInChildBounds(anchor, event.x.toInt(), event.y.toInt())
        } ?: false
        if (outsideAnchor || scrollingChild != null || disableSlideWhenOnTop) {
            return false
        }
        val result: Boolean = super.onInterceptTouchEvent(parent, child, event)
        return result
    }
}
