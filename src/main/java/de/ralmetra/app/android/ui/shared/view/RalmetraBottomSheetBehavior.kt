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

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Before the superclass handles the event, K is set to whether the touch lies outside
        // touchAnchor. With no anchor, K keeps its previous value.
        touchAnchor?.let { anchor ->
            K = !parent.isPointInChildBounds(anchor, event.x.toInt(), event.y.toInt())
        }
        val result: Boolean = super.onInterceptTouchEvent(parent, child, event)
        return result
    }
}
