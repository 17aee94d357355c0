/*
 * Routes touch events from a view to one of several targets, chosen by mode, and casts target to
 * the type that mode expects, so a target that does not match its mode throws ClassCastException.
 * Every mode except the last returns false, so the view still handles the event itself. The last
 * mode returns true and consumes the event.
 */
package app.calromex

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fentavio.peltedor.storylypresenter.m
import com.fentavio.peltedor.storylypresenter.product.productdetail.i
import com.fentavio.peltedor.storylypresenter.storylylayer.a0_2
import com.urbanairship.android.layout.util.ViewExtensionsKt
import com.urbanairship.android.layout.view.TextInputView

class LayerTouchListener(
    val target: ViewGroup,
    val mode: Int
) : View.OnTouchListener {
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (mode) {
      0 -> {
        (target as i).onBottomSheetDrag.invoke()
        return false
      }

      // Prevent drag when scrolling on the text input
      1 -> {
        (target as TextInputView).apply {
          // The parent is asked to stop intercepting first, so the text input keeps the drag; the
          // gesture check below can then hand interception back to the parent.
          v.parent.requestDisallowInterceptTouchEvent(true)
          if (ViewExtensionsKt.f(event)) {
            v.parent.requestDisallowInterceptTouchEvent(false)
            a.h(Unit)
          }
          return false
        }
      }

      2 -> {
        (target as a0_2).apply {
          onTouchEvent(event)
          onUserTouchEvent.invoke(event)
        }
        return false
      }

      3 -> {
        (target as com.fentavio.peltedor.zentabex.layer.c).apply {
          isHorizontalScrollActive = true
          onUserTouchEvent.invoke(event)
        }
        return false
      }

      else -> {
        (target as m).apply {
          onTouchEvent(event)
          // The current width and height of d.a are stored as a pair before the event is
          // forwarded, so the action manager reads the size as of this touch.
          actionManager.a_4 = Pair(d.a.width, d.a.height)
          actionManager.d?.a(event)
          return true
        }
      }
    }
  }
}
